/*
 * Lists verification records with load-more paging. Each row shows the user's avatar and nickname,
 * the coupon with its amount, and create_time exactly as given.
 */
package com.ixvovex.project.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.merchant.VerificationInfo
import com.ixvovex.project.util.loadAvatar
import top.renvaza.duanju.R

class VerificationManagementAdapter : BaseQuickAdapter<VerificationInfo, BaseViewHolder>(R.layout.item_verificcation_management),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VerificationInfo) {
        val itemView=holder.itemView
        val iv = itemView.findViewById<ImageView>(R.id.iv_photo)
        // The image view and the avatar string go to loadAvatar. discount_amount appears twice:
        // with a 元 suffix beside the coupon name, and bare in tv_price.
        loadAvatar(iv,item.avatar)
        itemView.findViewById<TextView>(R.id.tv_name).text=
            item.nickname
        itemView.findViewById<TextView>(R.id.tv_ticket_name).text="${item.coupon_name} ${item.discount_amount}元"
        itemView.findViewById<TextView>(R.id.tv_price).text=item.discount_amount
        itemView.findViewById<TextView>(R.id.tv_time).text=item.create_time
    }

}
