/*
 * Renders movie ticket offers with layouts chosen by itemType. Type 2 uses the activation layout
 * and a nested one-item list of its consumption coupon, while types 1 and 3 share the plain ticket
 * layout. Clicks on the nested coupon's buttons go to the constructor callback.
 */
package com.ixvovex.project.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.CouponConsumptionInfo
import com.ixvovex.project.bean.MovieTicketsInfo
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import top.renvaza.duanju.R

/**
 * onDataSelected receives the CouponConsumptionInfo together with either R.id.tv_view or
 * R.id.tv_self_service, the only child ids registered for clicks.
 */
class MovieTicketAdapter(private var onDataSelected: (CouponConsumptionInfo,Int) -> Unit) : BaseMultiItemQuickAdapter<MovieTicketsInfo,BaseViewHolder>(), LoadMoreModule{
    init {
        addItemType(1, R.layout.item_movie_ticket)
        addItemType(2, R.layout.item_movie_ticket_activation)
        addItemType(3, R.layout.item_movie_ticket)
    }
    override fun convert(holder: BaseViewHolder, item: MovieTicketsInfo) {
        // Looked up for every type, so every registered layout must contain tv_state.
        val tvStatus = holder.getView<TextView>(R.id.tv_state)
        // Only type 2 takes this branch; types 1, 3 and any other value fall through to the plain
        // binding.
        if (item.itemType == 2) {
            //激活的数据
            holder.setText(R.id.tv_ticket_name, item.coupon_name)
            holder.setText(R.id.tv_business_name, item.merchant_name)
            tvStatus.text=item.status_txt
            tvStatus.setBackgroundResource(R.drawable.shape_rt_lb_ffa75f)

            holder.setText(R.id.tv_price, "￥" + item.price)
            // For example, valid_days 30 and coupon_consumption_count 2 give "有效期30天 | 赠2张消费券".
            holder.setText(R.id.tv_ticket_validity, "有效期${item.valid_days}天 | 赠${item.coupon_consumption_count}张消费券")
            val mPrice = holder.getView<TextView>(R.id.tv_price)
            // setFlags overwrites all paint flags with strike-through alone, which is why
            // anti-aliasing is turned back on in the next line.
            mPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            mPrice.getPaint().setAntiAlias(true) //抗锯齿
            //消费券
            val ticketSecondaryAdapter = TicketSecondaryAdapter()
            val mRv = holder.getView<RecyclerView>(R.id.rv)
            mRv.layoutManager = LinearLayoutManager(context)
            // Guarded so that a recycled holder does not stack a second spacing decoration.
            if (mRv.itemDecorationCount == 0) mRv.addItemDecoration(GridSpacingItemDecoration(1, 10.dp2px(), 10.dp2px(), false))
            mRv.adapter = ticketSecondaryAdapter
            // The nested list always holds exactly one coupon; a null coupon_consumption throws
            // here, so type 2 items must carry one.
            ticketSecondaryAdapter.setList(arrayListOf(item.coupon_consumption!!))
            ticketSecondaryAdapter.addChildClickViewIds(R.id.tv_view,R.id.tv_self_service)
            // With a single item, position is always 0 and getItem returns this row's coupon.
            ticketSecondaryAdapter.setOnItemChildClickListener { adapter, view, position ->
                val data = ticketSecondaryAdapter.getItem(position)
                onDataSelected.invoke(data,view.id)
            }
        }else{
            //普通的数据
            holder.setText(R.id.tv_merchant_name, item.merchant_name)
            holder.setText(R.id.tv_ticket_name, item.coupon_name)
            holder.setText(R.id.tv_price, "￥" + item.price)
            holder.setText(R.id.tv_ticket_validity, "有效期${item.valid_days}天 | 赠${item.coupon_consumption_count}张消费券")
            var mPrice = holder.getView<TextView>(R.id.tv_price)
            mPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            mPrice.getPaint().setAntiAlias(true) //抗锯齿
        }
    }
}
