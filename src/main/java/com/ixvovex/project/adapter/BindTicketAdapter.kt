/*
 * Renders consumer coupons for selection in a paged list. The coupon type sets the tag, whether
 * the price shows, and the condition text added to the validity line. The checkbox mirrors
 * isSelected, which this adapter reads but never changes.
 */
package com.ixvovex.project.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.util.SpannableStringBuilderUtil
import com.ixvovex.project.util.gone
import com.ixvovex.project.util.visible
import top.renvaza.duanju.R

class BindTicketAdapter :BaseQuickAdapter<CouponConsumerInfo, BaseViewHolder>(R.layout.item_bind_ticket),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: CouponConsumerInfo) {
        holder.itemView.findViewById<TextView>(R.id.tvTicketName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tvPrice).text = "￥${item.discount_amount}"
        // A valid_days of 0 means the coupon never expires; any other value is shown as a day
        // count.
        val str = when{
            item.valid_days ==0 -> "永久有效"
            else -> "有效期：${item.valid_days}天"
        }
        // The if-expression sets the tag and price visibility and also yields the trailing text,
        // so type 2 with valid_days 7 and min_amount 50 reads '有效期：7天 | 满50可用'.
        holder.itemView.findViewById<TextView>(R.id.tvTicketValidity).text =str+" | "+
                if (item.type ==2){
                    holder.itemView.findViewById<TextView>(R.id.tvTag).text ="代金券"
                    holder.itemView.findViewById<TextView>(R.id.tvPrice).visible()
                    "满${item.min_amount}可用"
                }else{
                    holder.itemView.findViewById<TextView>(R.id.tvTag).text ="兑换券"
                    // Any type other than 2 is treated as an exchange coupon, and its value moves
                    // into the validity line.
                    holder.itemView.findViewById<TextView>(R.id.tvPrice).gone()
                    "面值${item.discount_amount}"
                }



        // This is set on every bind because recycled rows keep the previous item's checked state.
        holder.itemView.findViewById<CheckBox>(R.id.cbSelect).isChecked = item.isSelected

        // The remaining count and its unit go to SpannableStringBuilderUtil.getRemaining, which
        // builds the shown text.
        holder.itemView.findViewById<TextView>(R.id.tvTicketCount).text =SpannableStringBuilderUtil.getRemaining(holder.itemView.context,"${item.stock_remaining}张")
    }



}
