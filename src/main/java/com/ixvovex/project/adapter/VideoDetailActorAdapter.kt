/*
 * Binds strings to item_tag_actor rows. convert never reads the string; it sets the picture and
 * label from the same fixed empty values, so every row gets identical content.
 */
package com.ixvovex.project.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.ixvovex.project.util.load
import top.renvaza.duanju.R

class VideoDetailActorAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag_actor) {
    override fun convert(holder: BaseViewHolder, data: String) {
        val root = holder.itemView
        root.findViewById<RadiusImageView>(R.id.iv_picture).load("")
        root.findViewById<TextView>(R.id.tv_tag_item).text = ""
    }
}
