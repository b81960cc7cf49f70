/*
 * Shows a paged list of coupon codes for the coupon id passed in the launching intent and lets the
 * user copy a code by tapping it. onCreate sets up the views first, then initData reads the id,
 * requests page 1 and observes merchantCouponCodeLD. Swipe-to-refresh and load-more both go
 * through getData, which shares the page counter, and every response either replaces or extends
 * the adapter's list.
 */
package com.ixvovex.project.ui.business

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.adapter.TicketCodeAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.CouponMerchantCodeInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.viewmodel.MerchantViewModel
import top.renvaza.duanju.R

class TicketCodeActivity: BaseActivity() {
    val merchantViewModel: MerchantViewModel by viewModels()
    private val ticketCodeAdapter by lazy {
        TicketCodeAdapter()
    }
    override fun setContentLayout(): Int {
        return R.layout.activity_ticket_code
    }

    var page: Int = 1
    var couponId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // Falls back to 0 when the extra is absent; it must be set before getData so the request
        // carries it.
        couponId = intent.getIntExtra("intent_key_coupon_id", 0)
        getData()
        merchantViewModel.merchantCouponCodeLD.observe(this, object : IStateObserver<BasePage<CouponMerchantCodeInfo>>() {
            override fun onDataChange(data: BasePage<CouponMerchantCodeInfo>) {
                super.onDataChange(data)
                // A first page replaces the list, so a refresh drops old rows; the empty view is
                // set only when that first page has no items.
                if (data.current_page == 1) {
                    ticketCodeAdapter.setList(data.data)
                    if (data.data.isEmpty()) {
                        ticketCodeAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext as Activity, "暂无内容") {
                        })
                    }
                } else {
                    ticketCodeAdapter.addData(data.data)
                }
                // For example, page 3 of 3 calls loadMoreEnd(false) and stops further loading,
                // while page 2 of 3 calls loadMoreComplete so the next scroll asks for page 3.
                if (data.current_page >= data.total_page) {
                    ticketCodeAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    ticketCodeAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // Stops the refresh spinner once the request reports completion.
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            }

        })
    }

    /**
     * Load-more increments page before requesting, so from page 2 it asks for 3, while a refresh
     * resets to 1.
     */
    private fun getData(isLoadMore: Boolean = false) {
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }

        merchantViewModel.merchantCouponCodeLists(page, couponId)
    }

    private fun initView() {
        setImmersionBar()
        findViewById<TitleBar>(R.id.title_bar)
            .setCenterTextBold(true).setLeftClickListener {
                finish()
            }
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            getData()
        }
        initList()
    }

    private fun initList() {
        ticketCodeAdapter.apply {
            // Only taps on tv_code_num reach the child click listener below.
            addChildClickViewIds(R.id.tv_code_num)
            // Tapping the code copies it to the clipboard
            setOnItemChildClickListener { adapter, view, position ->

                val item = ticketCodeAdapter.data[position]
                ClipboardUtils.copyText(item.coupon_code)
                ToastUtils.showShort("复制成功")
            }
            loadMoreModule.setOnLoadMoreListener {
                getData(true)
            }

        }.apply {
            // The second apply attaches the configured adapter to the list view.
            findViewById<RecyclerView>(R.id.rv).adapter = this
        }

        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)

    }

}
