/*
 * Lists coupon codes with load-more paging from LoadMoreModule. Each row shows the code text and a
 * status image chosen from the item's status string.
 */
package com.ixvovex.project.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.merchant.CouponMerchantCodeInfo
import top.renvaza.duanju.R

class TicketCodeAdapter : BaseQuickAdapter<CouponMerchantCodeInfo, BaseViewHolder>(R.layout.item_ticket_code),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CouponMerchantCodeInfo) {
        val itemView =
            holder.itemView
        itemView.findViewById<TextView>(R.id.tv_code_num).text =
            item.coupon_code

        // Only the exact strings unused, overdue and used set an image. Any other status sets
        // nothing, so a recycled row keeps the image it last showed.
        when (item.status) {
            "unused" -> itemView.findViewById<ImageView>(R.id.iv_state)
                .setImageResource(R.drawable.shape_4_0db504)

            "overdue" -> itemView.findViewById<ImageView>(R.id.iv_state)
                .setImageResource(R.drawable.shape_4_a7)

            "used" -> itemView.findViewById<ImageView>(R.id.iv_state)
                .setImageResource(R.drawable.shape_4_ffa82e)
        }
    }
}
