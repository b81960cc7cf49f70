/*
 * Shows consumer coupons as two kinds of row built from BaseTicketItem. Type 1 is a merchant card
 * whose unused coupons sit in a nested list; type 2 is a single used or invalid coupon with a
 * struck-through price. Taps on a nested row's view or self-service button reach the caller
 * through onDataSelected, which receives the coupon and the clicked view's id, so the caller
 * branches on that id. Items of type 1 must carry unUsed and items of type 2 must carry used,
 * since each branch dereferences its field with !!.
 */
package com.ixvovex.project.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.BaseTicketItem
import com.ixvovex.project.bean.CouponConsumptionInfo
import com.ixvovex.project.bean.CouponConsumptionInfoX
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.util.load
import top.renvaza.duanju.R

class ConsumeTicketAdapter(onDataSelected: (CouponConsumptionInfo,Int) -> Unit) : BaseMultiItemQuickAdapter<BaseTicketItem, BaseViewHolder>(),LoadMoreModule {

    /**
     * This is kept as a property so the nested click listener created in convert can reach it.
     */
    private var onDataSelected = onDataSelected

    init {
        // 添加两种布局
        addItemType(1, R.layout.item_consume_ticket)
        // These type ids are the values convert branches on through item.itemType.
        addItemType(2, R.layout.item_consume_ticket_invalid)
    }

    override fun convert(holder: BaseViewHolder, item: BaseTicketItem) {
        when (item.itemType) {
            1 -> {
                val ivChoose = holder.getView<ImageView>(R.id.iv_choose)
                // After this !!, item.unUsed is treated as non-null, which lets the setList call
                // below use it directly.
                val merchant = item.unUsed!!.merchant
                holder.getView<ImageView>(R.id.iv_logo).load(merchant.logo_image)
                holder.setText(R.id.tv_business_name, merchant.name)
                holder.setText(R.id.tv_content, merchant.address)
                val tvBusinessType = holder.getView<TextView>(R.id.tv_business_type)

                // 初始化二级列表
                val ticketSecondaryAdapter = TicketSecondaryAdapter()
                // A new TicketSecondaryAdapter is built on each bind, so the nested rows and their
                // click listener always belong to the current item.
                val recyclerView = holder.getView<RecyclerView>(R.id.rv)
                recyclerView.layoutManager = LinearLayoutManager(context)
                // Decorations survive view recycling, so one is added only the first time this
                // RecyclerView is bound; adding one on every bind would keep widening the spacing.
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration( GridSpacingItemDecoration(1, dp2px(10), dp2px(10), false))
                recyclerView.adapter = ticketSecondaryAdapter
                // Nested rows take CouponConsumptionInfo, so each unused entry is converted before
                // the list is set.
                ticketSecondaryAdapter.setList(item.unUsed.coupon_consumptions.map { it.toCouponConsumptionInfo() })
                // Only these two child views trigger the listener below, and their ids are what
                // onDataSelected receives.
                ticketSecondaryAdapter.addChildClickViewIds(R.id.tv_view,R.id.tv_self_service)
                ticketSecondaryAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val data = ticketSecondaryAdapter.getItem(position)
                    onDataSelected.invoke(data,view.id)
                }

            }

            2 -> {
                // After this !!, item.used is treated as non-null for the lines that follow.
                holder.setText(R.id.tv_ticket_name, item.used!!.coupon_name)
                holder.setText(R.id.tv_state, item.used.status_txt)
                holder.setText(R.id.tv_business_name, item.used.merchant_name)
                holder.getView<TextView>(R.id.tv_price).text = "￥${item.used.discount_amount}"
                holder.getView<TextView>(R.id.tv_price).paint.apply {
                    flags = Paint.STRIKE_THRU_TEXT_FLAG
                    isAntiAlias = true
                }
            }
        }
    }

    /** The unused-coupon list names its fields differently from the coupon the rows and callback take. */
    private fun CouponConsumptionInfoX.toCouponConsumptionInfo() = CouponConsumptionInfo(
        coupon_code, coupon_consumption_code_id, discount_amount, end_time, inflate_amount, merchant_id,
        min_amount, coupon_name, start_time, status, status_txt, template_id
    )

}
