/*
 * Binds merchant coupon rows with load-more paging. It writes the name and discount amount, builds
 * a validity line and a stock summary from the item's fields, and draws the status badge and the
 * toggle button's label from the status string.
 */
package com.ixvovex.project.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import top.renvaza.duanju.R

class TicketManageAdapter : BaseQuickAdapter<CouponConsumerInfo, BaseViewHolder>(R.layout.item_ticket_manage),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CouponConsumerInfo) {
        val itemView =
            holder.itemView
        itemView.findViewById<TextView>(R.id.tv_ticket_name).text =
            item.name
        itemView.findViewById<TextView>(R.id.tv_price).text =
            item.discount_amount
        // A valid_days of 0 means permanent (永久有效). Any other value becomes a day count; for
        // example, 30 gives 有效期：30天.
        val ticketValidity: String = if (item.valid_days == 0) {
            "永久有效"
        } else {
            "有效期：${item.valid_days.toString()}天"
        }
        // Type 2 adds a minimum-spend clause, and any other type adds the face value. For example,
        // 30 days, type 2 and min_amount 100 give 有效期：30天 | 满100可用.
        itemView.findViewById<TextView>(R.id.tv_ticket_validity).text =
            "${ticketValidity} | ${if (item.type == 2) "满${item.min_amount}可用" else "面值${item.discount_amount}"}"
        itemView.findViewById<TextView>(R.id.tv_ticket_count).text =
            "总数量${item.stock} | 已使用/发放${item.stock_used}/${item.stock_received} | 待使用${item.stock_unused}"


        // Only the status normal counts as active. The button always offers the opposite action:
        // an active coupon's button reads 禁用 (disable), while any other status shows the disabled
        // badge and a button reading 启用 (enable).
        if (item.status == "normal") {
            itemView.findViewById<TextView>(R.id.tv_state).text = "正常"
            itemView.findViewById<TextView>(R.id.tv_enable_disable).text = "禁用"
            itemView.findViewById<TextView>(R.id.tv_state).background = ContextCompat.getDrawable(itemView.context,R.drawable.shape_rt_lb_e8ffe7)
            itemView.findViewById<TextView>(R.id.tv_state).setTextColor(Color.parseColor("#FF0DB504"))
        } else {
            itemView.findViewById<TextView>(R.id.tv_state).text = "禁用"
            itemView.findViewById<TextView>(R.id.tv_enable_disable).text = "启用"
            itemView.findViewById<TextView>(R.id.tv_state).background = ContextCompat.getDrawable(itemView.context,R.drawable.shape_rt_lb_ffd6df)
            itemView.findViewById<TextView>(R.id.tv_state).setTextColor(Color.parseColor("#FFAABD"))

        }


    }


}
