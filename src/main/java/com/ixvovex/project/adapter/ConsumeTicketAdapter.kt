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
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import top.renvaza.duanju.R

/**
 * onDataSelected receives the clicked nested coupon and the id of the clicked child view.
 */
class ConsumeTicketAdapter(onDataSelected: (CouponConsumptionInfo,Int) -> Unit) : BaseMultiItemQuickAdapter<BaseTicketItem, BaseViewHolder>(),LoadMoreModule {

    private var onDataSelected = onDataSelected

    /**
     * Type 1 rows are active tickets with a nested list; type 2 rows are the used or invalid
     * layout.
     */
    init {
        // 添加两种布局
        addItemType(1, R.layout.item_consume_ticket)
        addItemType(2, R.layout.item_consume_ticket_invalid)
    }

    override fun convert(holder: BaseViewHolder, item: BaseTicketItem) {
        when (item.itemType) {
            1 -> {
                val ivChoose = holder.getView<ImageView>(R.id.iv_choose)
                holder.setText(R.id.tv_business, "VIP短剧7日畅享券")
                holder.setText(R.id.tv_content, "神券商家专享 | 满300减20")
                val tvBusinessType = holder.getView<TextView>(R.id.tv_business_type)

                // 初始化二级列表
                val ticketSecondaryAdapter = TicketSecondaryAdapter()
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_list)
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.addItemDecoration( GridSpacingItemDecoration(1, dp2px(10), dp2px(10), false))
                recyclerView.adapter = ticketSecondaryAdapter
                // Only these two child views raise the click callback; the caller tells them apart
                // by view id.
                ticketSecondaryAdapter.addChildClickViewIds(R.id.tv_view,R.id.tv_self_service)
                // The position here is inside the nested list, not the outer one.
                ticketSecondaryAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val data = ticketSecondaryAdapter.getItem(position)
                    onDataSelected.invoke(data,view.id)
                }

            }

            2 -> {
                holder.setText(R.id.tv_name, "VIP短剧7日畅享券")
                holder.setText(R.id.tv_tip, "已使用")
                holder.setText(R.id.tv_business, "兰州拉面 (会展路店)")
                holder.getView<TextView>(R.id.tv_price).text = "￥90"
                // The price is struck through; anti-aliasing is set again because assigning flags
                // clears it.
                holder.getView<TextView>(R.id.tv_price).paint.apply {
                    flags = Paint.STRIKE_THRU_TEXT_FLAG
                    isAntiAlias = true
                }
            }
        }
    }

}
