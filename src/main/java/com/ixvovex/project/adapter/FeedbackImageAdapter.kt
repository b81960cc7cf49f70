/*
 * Shows feedback images, where each item is a string passed straight to the load extension on the
 * row's ImageView.
 */
package com.ixvovex.project.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.util.load
import top.renvaza.duanju.R

class FeedbackImageAdapter:BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_feedback_image){
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.apply {
            findViewById<ImageView>(R.id.iv).apply {
                load(item)
            }
        }
    }
}
