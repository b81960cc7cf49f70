/*
 * Shows the user's feedback history as a paged list with pull-to-refresh and load-more. The page
 * counter held here drives requests to UserViewModel, and a single observer on feedbackListLD uses
 * the returned current_page to decide whether to replace or append rows and whether more pages
 * remain. initView runs before initData so the adapter and listeners are in place before the first
 * request goes out.
 */
package com.ixvovex.project.ui

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.project.adapter.FeedbackHistoryAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.FeedbackInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.viewmodel.UserViewModel
import kotlinx.android.synthetic.main.activity_feedback_history.*
import top.renvaza.duanju.R

/**
 * 反馈历史
 */
class FeedbackHistoryHoActivity : BaseActivity() {

    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    /**
     * Page last requested by load-more; pull-to-refresh resets it to 1 and each load-more
     * pre-increments it before requesting.
     */
    private var page = 1
    private val mAdapter: FeedbackHistoryAdapter by lazy { FeedbackHistoryAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        userViewModel.feedbackListLD.observe(this, object : IStateObserver<BasePage<FeedbackInfo>>() {
            override fun onDataChange(data: BasePage<FeedbackInfo>) {
                super.onDataChange(data)
                // A first page replaces the whole list, so a refresh does not stack on old rows;
                // only this branch can show the empty view.
                if (data.current_page == 1) {
                    mAdapter.setList(data.data)
                    if (data.data.isEmpty()) mAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext as Activity, "暂无内容") {})
                } else {
                    mAdapter.addData(data.data)
                }
                // For example, current_page 3 with total_page 3 ends load-more for good, while
                // page 2 of 3 re-arms it for the next scroll.
                if (data.current_page >= data.total_page) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // Stops the pull-to-refresh spinner once the observer reports the request is
                // completed.
                swipe_refresh.isRefreshing = false
            }
        })
        userViewModel.feedbackList()
    }

    private fun initView() {
        setImmersionBar()
        title_bar.setTitle("反馈历史")
                .setCenterTextBold(true)
                .setLeftClickListener { finish() }
        initList()
    }

    private fun initList() {
        rv.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { userViewModel.feedbackList(++page) }
        rv.layoutManager = LinearLayoutManager(mContext)
        swipe_refresh.setOnRefreshListener {
            page = 1
            userViewModel.feedbackList(page)
        }
    }


    override fun setContentLayout(): Int {
        return R.layout.activity_feedback_history
    }
}
