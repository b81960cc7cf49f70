/*
 * Binds merchant rows for a selection list from AgentMerchantInfo: logo, name, phone, address,
 * star rating and the monthly summary built by getBusinessContent. It fills the same fields as
 * MyExpandBusinessAdapter but has no status badge, and it keeps no state between binds.
 */
package com.ixvovex.project.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.util.SpannableStringBuilderUtil
import com.ixvovex.project.util.load
import top.renvaza.duanju.R

class SelectBusinessAdapter : BaseQuickAdapter<AgentMerchantInfo, BaseViewHolder>(
    R.layout.item_select_business
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AgentMerchantInfo) {
        // A null logo_image becomes an empty string before load is called.
        holder.itemView.findViewById<ImageView>(R.id.iv_logo)
            .load(item.logo_image ?: "")
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tv_phone).text = "电话：${item.tel}"
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = "地址：${item.address}"
        holder.itemView.findViewById<RatingBar>(R.id.rb_level)
            .setRating(item.level)
        // member_count is converted to a string and joined with income into one styled line.
        holder.itemView.findViewById<TextView>(R.id.tv_month_info).text =
            SpannableStringBuilderUtil.getBusinessContent(
                holder.itemView.context, item.member_count.toString(), item.income
            )
    }
}
