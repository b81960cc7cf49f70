package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.adapter.TicketManageAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.business.AddTicketActivity
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.TicketManageViewModel
import top.renvaza.duanju.R

/**
 * 票券管理: the merchant's consumption coupons, each with an enable/disable toggle; "+" creates a
 * new one.
 */
class TicketManageActivity : BaseActivity() {

    private val ticketManageViewModel: TicketManageViewModel by viewModels()
    private val mAdapter = TicketManageAdapter()

    override fun setContentLayout(): Int = R.layout.activity_ticket_manage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    // Page 1 is loaded on every return, so a coupon created in AddTicketActivity shows up.
    override fun onResume() {
        super.onResume()
        ticketManageViewModel.merchantConsume(true)
    }

    private fun initData() {
        ticketManageViewModel.merchantConsumerLD.observe(this, object : IStateObserver<BasePage<CouponConsumerInfo>>() {
            override fun onDataChange(data: BasePage<CouponConsumerInfo>) {
                super.onDataChange(data)
                if (data.current_page == 1) {
                    mAdapter.setList(data.data)
                    if (data.data.isEmpty()) {
                        mAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext, "暂无内容") {})
                    }
                } else {
                    mAdapter.addData(data.data)
                }
                if (data.current_page >= data.total_page) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            }
        })

        // A successful toggle gives the row at position its new status.
        ticketManageViewModel.consumeEnableOrDisableLD.observe(this) {
            val position = it["position"] as Int
            mAdapter.getItem(position).status = it["status"] as String
            mAdapter.notifyItemChanged(position)
        }
    }

    private fun initView() {
        setImmersionBar()
        findViewById<TitleBar>(R.id.title_bar).setCenterTextBold(true).setLeftClickListener { finish() }
        findViewById<View>(R.id.ll_add).click {
            startActivity(Intent(mContext, AddTicketActivity::class.java))
        }
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            ticketManageViewModel.merchantConsume(true)
        }

        mAdapter.addChildClickViewIds(R.id.tv_enable_disable)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            ticketManageViewModel.consumeEnableOrDisable(item.status, item.coupon_consumption_id, position)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { ticketManageViewModel.merchantConsume() }
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(GridSpacingItemDecoration(1, 10.dp2px(), 10.dp2px(), false))
        }
    }
}
