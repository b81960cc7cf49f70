/*
 * Binds consumer coupon rows. The name line joins the discount and the name through
 * SpannableStringBuilderUtil, and the validity line is built from the date and minimum-amount
 * strings.
 */
package com.ixvovex.project.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.CouponConsumptionInfo
import com.ixvovex.project.util.SpannableStringBuilderUtil
import top.renvaza.duanju.R

class TicketSecondaryAdapter : BaseQuickAdapter<CouponConsumptionInfo, BaseViewHolder>(R.layout.item_ticket_secondary) {
    override fun convert(holder: BaseViewHolder, item: CouponConsumptionInfo) {
        val itemView =
            holder.itemView
        itemView.findViewById<TextView>(R.id.tv_ticket_name).text =
            SpannableStringBuilderUtil.getTicketPriceAndName(item.discount_amount,item.name)
        // An empty end_date reads as permanent; otherwise the line shows start-end with a due
        // suffix. An empty min_amount reads as 无门槛 (no threshold); otherwise it reads 满N可用. A bar
        // separates the two parts.
        itemView.findViewById<TextView>(R.id.tv_ticket_validity).text =
           "${if (item.end_date.isEmpty()) "永久有效" else "${item.start_date}-${item.end_date}到期"}|${if(item.min_amount.isEmpty()) "无门槛" else "满${item.min_amount}可用"}"
    }


}
