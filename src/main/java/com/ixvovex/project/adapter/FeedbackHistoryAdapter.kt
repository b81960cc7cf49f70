/*
 * Lists past feedback entries, showing each entry's content and create_time strings unchanged;
 * LoadMoreModule lets the screen append further pages.
 */
package com.ixvovex.project.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.FeedbackInfo
import top.renvaza.duanju.R

class FeedbackHistoryAdapter:BaseQuickAdapter<FeedbackInfo,BaseViewHolder>(R.layout.item_feedback_history),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FeedbackInfo) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_title).text=item.content
        // create_time is displayed exactly as received, with no date parsing or formatting.
        itemView.findViewById<TextView>(R.id.tv_time).text=item.create_time
    }
}
