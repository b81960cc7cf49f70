/*
 * Shows merchant verification records in a paged list that supports pull-to-refresh and load-more.
 * The first load and each refresh call verificationLists(true), while load-more calls it with no
 * argument. One observer on merchantConsumerLD merges every page: page 1 replaces the list and
 * later pages are appended. The switch only logs its state.
 */
package com.ixvovex.project.ui

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import com.ixvovex.project.adapter.VerificationManagementAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.VerificationInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.viewmodel.VerificationViewModel
import top.renvaza.duanju.R

/**
 * 核销管理页面
 */
class VerificationManagementActivity : BaseActivity() {

    private val verificationViewModel = VerificationViewModel()
    private val mAdapter = VerificationManagementAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        verificationViewModel.verificationLists(true)

        verificationViewModel.merchantConsumerLD.observe(this, object : IStateObserver<BasePage<VerificationInfo>>() {
            override fun onDataChange(data: BasePage<VerificationInfo>) {
                super.onDataChange(data)
                // Page 1 replaces the rows, so a refresh drops any pages loaded earlier; if the
                // first page is empty, the empty view is shown instead.
                if (data.current_page == 1) {
                    mAdapter.setList(data.data)
                    if (data.data.isEmpty()) {
                        mAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext as Activity, "暂无内容") {})
                    }
                } else {
                    mAdapter.addData(data.data)
                }

                // With current_page 3 and total_page 3, load-more ends and its footer stays
                // visible; with 2 of 3, it is reset so that scrolling can request the next page.
                if (data.current_page >= data.total_page) {
                    mAdapter.loadMoreModule.loadMoreEnd(false) //给一个结束状态(是否隐藏加载更多)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete() //恢复成加载完毕的状态
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // Stops the refresh spinner once the request has completed, whether it was a first
                // load, a refresh or a load-more.
                findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            }
        })
    }

    private fun initView() {
        setImmersionBar()

        findViewById<TitleBar>(R.id.title_bar)
            .setTitle("核销管理")
            .setCenterTextBold(true)
            .setLeftClickListener {
                finish()
            }

        initList()
    }

    private fun initList() {

        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter.apply {
            // Reaching the end of the list requests the next page, without the true flag used for
            // the first load and for refresh.
            loadMoreModule.setOnLoadMoreListener {
                verificationViewModel.verificationLists()
            }
        }

        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)

        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            verificationViewModel.verificationLists(true)
        }
    }

    private fun initEvent() {
        // Only logs the new state; the switch changes nothing else on this screen.
        findViewById<SwitchButton>(R.id.sb).setOnCheckedChangeListener { _, isChecked ->
            LogUtils.d("isChecked:${isChecked}")
        }
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_verification_manager
    }
}
