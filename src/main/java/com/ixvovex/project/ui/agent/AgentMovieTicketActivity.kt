/*
 * Shows the agent's movie-ticket coupons in a paged list with pull-to-refresh and load-more, and
 * lets a coupon be given to a business. getData sets the page number and asks AgentViewModel for
 * that page. The result arrives through agentCouponLD, where page 1 replaces the list and later
 * pages are appended. The give button opens SelectBusinessActivity with the chosen coupon, and an
 * OK result reloads from page 1. Refresh, load-more and that reload all share the page field.
 */
package com.ixvovex.project.ui.agent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ixvovex.project.adapter.AgentMovieTicketAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.agent.CouponAgentInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.AgentViewModel
import kotlinx.android.synthetic.main.activity_agent_movie_ticket.*
import top.renvaza.duanju.R

class AgentMovieTicketActivity : BaseActivity() {
    /**
     * This is constructed directly, so it lives only as long as this activity instance.
     */
    private val agentViewModel = AgentViewModel()

    /**
     * Holds the last requested page. getData either resets it to 1 or adds one before each
     * request.
     */
    var page: Int = 1
    private val movieTicketAdapter: AgentMovieTicketAdapter by lazy {
        AgentMovieTicketAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        initView()
        initListener()
        initData()
    }

    /**
     * This is registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val startSelectBusinessActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // 处理返回结果
        if (result.resultCode == Activity.RESULT_OK) {
            // A gift lowers the stock, so the list is loaded again.
            getData()
            // 处理返回数据
            val data = result.data
            if (data != null) {
                // The returned message is read from the "data" extra and shown as is.
                val stringExtra = data.getStringExtra("data")
                ToastUtils.showShort(stringExtra);
            }

        }
    }

    private fun initData() {
        getData()

        agentViewModel.agentCouponLD.observe(this, object : IStateObserver<BasePage<CouponAgentInfo>>() {
            override fun onDataChange(data: BasePage<CouponAgentInfo>) {
                // Page 1 replaces the list, so a refresh drops older rows. The empty view is set
                // only when that first page has no items.
                if (data.current_page == 1) {
                    movieTicketAdapter.setList(data.data)
                    if (data.data.isEmpty()){
                        movieTicketAdapter.setEmptyView(EmptyViewUtils.showEmptyView(this@AgentMovieTicketActivity,"暂无内容"){

                        })
                    }
                } else {
                    movieTicketAdapter.addData(data.data)
                }
                // For example, current_page 3 of total_page 3 ends load-more, while 2 of 3 lets
                // the next scroll request page 3.
                if (data.current_page >= data.total_page) {
                    movieTicketAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    movieTicketAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            // Stops the refresh spinner whenever the observer reports completion, for a pull and
            // for a load-more.
            override fun onCompleted() {
                super.onCompleted()
                swipeRefresh.isRefreshing = false
            }

        })
    }

    private fun initView() {
        title_bar.setCenterTextBold(true).setLeftClickListener {
            finish()
        }
        initList()
    }

    private fun initList() {
        val mAdapter = movieTicketAdapter
       mAdapter.addChildClickViewIds(R.id.tvGiveBusiness)
       mAdapter.setOnItemChildClickListener { adapter, view, position ->
           when (view.id){
               R.id.tvGiveBusiness->{
                   val intent = Intent(mContext,SelectBusinessActivity::class.java)
                   // The coupon is passed as an intent extra, so its type must be Serializable or
                   // Parcelable.
                   intent.putExtra("intent_key_coupon",movieTicketAdapter.getItem(position))
                   startSelectBusinessActivity.launch(intent)
               }
           }


        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ToastUtils.showShort("点击优惠券信息")
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.addItemDecoration(GridSpacingItemDecoration(1, 10.dp2px(), 10.dp2px(), false))
        swipeRefresh.setOnRefreshListener { getData() }
    }

    private fun initListener() {

    }


    override fun setContentLayout(): Int {
        return R.layout.activity_agent_movie_ticket
    }

    /**
     * For example, with page at 2, a load-more requests page 3, while a refresh or any plain call
     * requests page 1.
     */
    private fun getData(isLoadMore: Boolean = false) {
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }
        agentViewModel.couponAgentLists(page)
    }

}
