/*
 * Binds HistoryVideoInfo entries to item_video_history rows with load-more support. Each row shows
 * the cover image, the playlet name and the last episode watched. convert only reads fields of the
 * item, so the rows hold no state of their own.
 */
package com.ixvovex.project.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.ixvovex.project.bean.HistoryVideoInfo
import com.ixvovex.project.util.load
import top.renvaza.duanju.R

class VideoHistoryAdapter : BaseQuickAdapter<HistoryVideoInfo, BaseViewHolder>(
    R.layout.item_video_history
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HistoryVideoInfo) {
        val root = holder.itemView
        root.findViewById<RadiusImageView>(R.id.iv_video).load(item.cover)
        root.findViewById<TextView>(R.id.tv_title).text = item.playlet_name
        // For number 12 this reads "看到12集".
        root.findViewById<TextView>(R.id.tv_sub_title).text = "看到" + item.number + "集"
    }
}
