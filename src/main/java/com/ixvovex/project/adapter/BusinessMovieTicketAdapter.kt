/*
 * Binds merchant coupons to paged list rows, with status_txt choosing the badge colors, the count
 * line and which actions appear. Pending rows show issued and left counts, issued rows show the
 * received count, used rows show the total and used counts, and any other status shows only the
 * stock. The bind action can also appear when the status is empty, while the QR code action
 * appears only for pending rows. The printer icon is passed false on every bind.
 */
package com.ixvovex.project.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.merchant.CouponMerchantInfo
import com.ixvovex.project.util.visOrGone
import top.renvaza.duanju.R

class BusinessMovieTicketAdapter : BaseQuickAdapter<CouponMerchantInfo, BaseViewHolder>(R.layout.item_business_movie_ticket),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: CouponMerchantInfo) {
        holder.itemView.findViewById<TextView>(R.id.tv_ticket_name).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = "￥${item.price}"
        holder.itemView.findViewById<TextView>(R.id.tv_ticket_validity).text = "有效期" + item.valid_days + "天"
        holder.itemView.findViewById<TextView>(R.id.tv_price).paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }

        // The else branch sets no color or background on tv_state, so those stay as the layout or
        // the previously bound item left them.
        when(item.status_txt){
            "待发放"->{
                holder.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_BE6FFF))
                holder.itemView.findViewById<TextView>(R.id.tv_state).setBackgroundResource(R.drawable.shape_rt_lb_f3e5ff)
                // Left is stock minus stock_received, so stock 50 with 20 received shows '·已发 20张
                // | 剩余 30张'.
                holder.itemView.findViewById<TextView>(R.id.tv_num).text = "·已发 ${item.stock_received}张 | 剩余 ${item.stock-item.stock_received}张"
            }
            "已发放"->{
                holder.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_0DB504))
                holder.itemView.findViewById<TextView>(R.id.tv_state).setBackgroundResource(R.drawable.shape_rt_lb_e8ffe7)
                holder.itemView.findViewById<TextView>(R.id.tv_num).text = "·${item.stock_received}张"
            }
            "已使用"->{
                holder.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_A7))
                holder.itemView.findViewById<TextView>(R.id.tv_state).setBackgroundResource(R.drawable.shape_rt_lb_f0)
                holder.itemView.findViewById<TextView>(R.id.tv_num).text = "·${item.stock}张 | 已使用 ${item.stock_used}张"
            }else->{
                holder.itemView.findViewById<TextView>(R.id.tv_num).text = "·${item.stock}张"
            }
        }
        // The badge text is the status itself, and it is toggled off when the status is empty.
        holder.itemView.findViewById<TextView>(R.id.tv_state).text = item.status_txt
        holder.itemView.findViewById<TextView>(R.id.tv_state).visOrGone(item.status_txt.isNotEmpty())

        holder.itemView.findViewById<ImageView>(R.id.iv_printer).visOrGone(false)


        // Binding also needs unbound stock, so a pending row with stock_unbind 0 offers no bind
        // action.
        holder.itemView.findViewById<TextView>(R.id.tv_bind).visOrGone((item.status_txt == "待发放" || item.status_txt.isEmpty()) && item.stock_unbind > 0)
        holder.itemView.findViewById<TextView>(R.id.tv_qrcode).visOrGone(item.status_txt == "待发放")


    }
}
