/*
 * Binds a VideoInfo to a home video card: the cover image through the load extension, the play
 * count, the title, the episode total and an optional recommendation tag.
 */
package com.ixvovex.project.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.util.load
import com.ixvovex.project.util.visOrGone
import top.renvaza.duanju.R

class DramaListAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_video_home) {
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val itemView = holder.itemView
        itemView.findViewById<RadiusImageView>(R.id.iv_video).run { load(item.cover) }
        itemView.findViewById<TextView>(R.id.tv_play_number).apply {
            // count_2 is shown with a fixed suffix, so 1200 renders as "1200播放".
            text = "${item.count_2}播放"
        }
        itemView.findViewById<TextView>(R.id.tv_title).apply {
            text=item.name
        }
        itemView.findViewById<TextView>(R.id.tv_sub_title).apply {
            // sum is wrapped in a fixed prefix and suffix, so 30 renders as "全30集".
            text="全${item.sum}集"

        }
        itemView.findViewById<TextView>(R.id.tv_tag).apply {
            text = item.recommend_flag
            // The text is set first, then the tag is passed to visOrGone with whether
            // recommend_flag is non-empty.
            visOrGone(this,item.recommend_flag.isNotEmpty())
        }
    }
}
