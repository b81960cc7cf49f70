/*
 * Binds each agent coupon to a paged list row, showing its name, a struck-through price, its
 * validity in days, and how many were gifted against how many are left.
 */
package com.ixvovex.project.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.agent.CouponAgentInfo
import com.ixvovex.project.util.visOrGone
import top.renvaza.duanju.R

class AgentMovieTicketAdapter : BaseQuickAdapter<CouponAgentInfo, BaseViewHolder>(R.layout.item_agent_movie_ticket), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CouponAgentInfo) {
        holder.itemView.findViewById<TextView>(R.id.tvTicketName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tvPrice).text = "￥${item.price}"
        holder.itemView.findViewById<TextView>(R.id.tvTicketValidity).text = "有效期：${item.vip_days}天"
        // Assigning flags replaces every earlier paint flag, so anti-aliasing has to be switched
        // back on afterwards.
        holder.itemView.findViewById<TextView>(R.id.tvPrice).paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
        holder.itemView.findViewById<TextView>(R.id.tvTicketCount).text = "已赠送: ${item.stock_sent}张 | 剩余: ${item.stock - item.stock_sent}张"
        // Remaining is stock minus stock_sent, so stock 10 with 10 sent gives 0, and the give
        // button is toggled off.
        holder.itemView.findViewById<TextView>(R.id.tvGiveBusiness).visOrGone(item.stock - item.stock_sent > 0)
    }
}
