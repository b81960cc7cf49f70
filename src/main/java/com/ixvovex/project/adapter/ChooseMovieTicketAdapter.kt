/*
 * Lets the user pick agent coupons and enter a gift quantity for each row. Each bind restores the
 * checkbox and the typed count from the item. It then attaches a fresh TextWatcher that writes the
 * edited quantity back into item.coupon_count, capped at the unsent stock. The watcher is kept in
 * the field's tag so the next bind of a recycled row can detach it before setText; otherwise the
 * old item's watcher would receive the new item's text.
 */
package com.ixvovex.project.adapter

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.edittext.ClearEditText
import com.ixvovex.project.bean.agent.CouponAgentInfo
import top.renvaza.duanju.R

class ChooseMovieTicketAdapter : BaseQuickAdapter<CouponAgentInfo, BaseViewHolder>(R.layout.item_choose_movie_ticket),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: CouponAgentInfo) {
        holder.itemView.findViewById<TextView>(R.id.tv_ticket_name).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = "￥${item.price}"
        holder.itemView.findViewById<TextView>(R.id.tv_ticket_validity).text = "有效期：${item.vip_days}天"
        holder.itemView.findViewById<TextView>(R.id.tv_price).paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
        holder.itemView.findViewById<TextView>(R.id.tv_ticket_count).text = "已赠送: ${item.stock_sent}张 | 剩余: ${item.stock - item.stock_sent}张"
        holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked = item.isSelected
        // 设置 TextWatcher，避免多次添加
        if (holder.itemView.findViewById<ClearEditText>(R.id.et_gift_number).tag is TextWatcher) {
            holder.itemView.findViewById<ClearEditText>(R.id.et_gift_number).removeTextChangedListener(holder.itemView.findViewById<ClearEditText>(R.id.et_gift_number).tag as TextWatcher)
        }
        // A count of 0 is shown as an empty field, which matches the watcher mapping an empty
        // field back to 0.
        holder.itemView.findViewById<ClearEditText>(R.id.et_gift_number).setText(   if(item.coupon_count ==0) "" else item.coupon_count.toString())

        val textWatcher1 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    item.coupon_count = 0
                } else {
                    // Text that does not parse as an Int, such as a number too large to fit,
                    // becomes Int.MAX_VALUE and is then clamped to the unsent stock below.
                    val num = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    // With stock 10 and 3 sent, typing 12 rewrites the field to 7 and stores 7.
                    if(num > item.stock - item.stock_sent){
                        // This setText re-enters afterTextChanged once. The new value equals the
                        // limit, so the else branch stores it and no further rewrite happens.
                        holder.itemView.findViewById<ClearEditText>(R.id.et_gift_number).setText((item.stock - item.stock_sent).toString())
                        item.coupon_count = item.stock - item.stock_sent
                    }else{
                        item.coupon_count = num
                    }
                }
            }
        }
        holder.itemView.findViewById<ClearEditText>(R.id.et_gift_number).addTextChangedListener(textWatcher1)
        holder.itemView.findViewById<ClearEditText>(R.id.et_gift_number).tag = textWatcher1 // 存储 watcher
    }


}
