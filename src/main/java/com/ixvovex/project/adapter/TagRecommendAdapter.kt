/*
 * Binds TagInfo rows as selectable tags. tv_tag_item shows the name, and the item's isSelect flag
 * alone picks both its text color and its rounded background.
 */
package com.ixvovex.project.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.TagInfo
import top.renvaza.duanju.R

class TagRecommendAdapter: BaseQuickAdapter<TagInfo, BaseViewHolder>(R.layout.adapter_item_tag_recommend)
{
    override fun convert(holder: BaseViewHolder, item: TagInfo) {
        val itemView=holder.itemView
        itemView.findViewById<TextView>(R.id.tv_tag_item).text=item.name
        // Each branch sets both the color and the background, so a recycled view never keeps the
        // previous tag's look. The adapter only reads isSelect, so changing the flag shows only
        // after the row is bound again.
        if (item.isSelect) {
            itemView.findViewById<TextView>(R.id.tv_tag_item).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_FF94B8
                )
            )
            itemView.findViewById<TextView>(R.id.tv_tag_item)
                .setBackgroundResource(R.drawable.shape_5_fff3f7)
        } else {
            itemView.findViewById<TextView>(R.id.tv_tag_item).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_33
                )
            )
            itemView.findViewById<TextView>(R.id.tv_tag_item)
                .setBackgroundResource(R.drawable.shape_5_f8)
        }

    }
}
