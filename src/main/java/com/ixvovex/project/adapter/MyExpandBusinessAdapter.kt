/*
 * Binds merchant rows for a load-more list. Each row shows the logo, name, a status badge, phone,
 * address, a star rating and a monthly summary line, all read from one AgentMerchantInfo, and
 * nothing is kept between binds.
 */
package com.ixvovex.project.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.util.SpannableStringBuilderUtil
import com.ixvovex.project.util.load
import top.renvaza.duanju.R

class MyExpandBusinessAdapter : BaseQuickAdapter<AgentMerchantInfo, BaseViewHolder>(
    R.layout.item_my_expand
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AgentMerchantInfo) {
        // A null logo_image is passed on as an empty string, so load always receives a non-null
        // value.
        holder.itemView.findViewById<ImageView>(R.id.iv_logo)
            .load(item.logo_image ?: "")
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        // Text, color and background are all set from the item on each bind, so a reused row does
        // not keep the previous merchant's badge. getStatusBg yields a drawable resource id, which
        // is resolved against the view's context.
        holder.itemView.findViewById<TextView>(R.id.tv_status).apply {
            text = item.getStatusText()
            setTextColor(item.getStatusColor())
            background = ContextCompat.getDrawable(context, item.getStatusBg())
        }
        holder.itemView.findViewById<TextView>(R.id.tv_phone).text = "电话：${item.tel}"
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = "地址：${item.address}"
        holder.itemView.findViewById<RatingBar>(R.id.rb_level)
            .setRating(item.level)
        // member_count is turned into a string and combined with income into one styled text.
        holder.itemView.findViewById<TextView>(R.id.tv_month_info).text =
            SpannableStringBuilderUtil.getBusinessContent(
                holder.itemView.context, item.member_count.toString(), item.income
            )
    }

}
