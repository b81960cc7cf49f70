/*
 * Lets an agent pick a merchant from a searchable, sortable, paged list and send that merchant
 * some quantity of the coupon passed in through the intent. onCreate reads the coupon, then builds
 * the list and listeners, then initData issues the first page request and subscribes to two
 * streams on AgentViewModel: one fills or extends the adapter, the other reports the send result.
 * Search, the three sort headers and load-more all go through getData, which rebuilds the request
 * from the shared page, searchText, sort_name and sort_order fields. Tapping a row's select button
 * opens a quantity dialog, then a confirmation dialog, and only the second confirm sends.
 */
package com.ixvovex.project.ui.agent

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.adapter.SelectBusinessAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.bean.agent.CouponAgentInfo
import com.ixvovex.project.dialog.GiftInformationDialog
import com.ixvovex.project.dialog.GiftReconfirmDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.AgentViewModel
import top.renvaza.duanju.R

class SelectBusinessActivity : BaseActivity() {

    val agentViewModel = AgentViewModel()
    /**
     * 1-based index of the last page requested; getData sets it back to 1 for a fresh query and
     * increments it for load-more.
     */
    private var page = 1
    private var searchText = ""

    /**
     * Sort key and direction sent with every list request, starting newest-first by add_time;
     * sort() rewrites both when a header is tapped.
     */
    private var sort_name = "add_time"
    private var sort_order = "desc"

    private val mSelectBusinessAdapter = SelectBusinessAdapter()

    /**
     * Assigned in onCreate before any listener can fire; the dialogs show its name and the send
     * request uses its coupon_vip_agent_id.
     */
    lateinit var couponAgentInfo: CouponAgentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).fitsSystemWindows(true).fullScreen(true)
            .statusBarDarkFont(true).statusBarColor(R.color.white).init()

        // The launching intent must carry a CouponAgentInfo under "intent_key_coupon"; if it is
        // absent, the !! throws and the screen never opens.
        couponAgentInfo = intent.getParcelableExtra("intent_key_coupon")!!

        initView()
        initListener()
        initData()
    }

    private fun initData() {
        getData()
        agentViewModel.merchantNormalListLD.observe(this,
            object : IStateObserver<BasePage<AgentMerchantInfo>>() {
                override fun onDataChange(data: BasePage<AgentMerchantInfo>) {
                    // Page 1 replaces the list, as after a new search or sort, while later pages
                    // append. For example, with total_page 3, page 1 calls setList, pages 2 and 3
                    // call addData, and page 3 ends loading.
                    if (data.current_page == 1) {
                        mSelectBusinessAdapter.setList(data.data)
                        // The empty view is set only when the first page returns nothing; an empty
                        // later page just appends nothing.
                        if (data.data.isEmpty()) {
                            mSelectBusinessAdapter.setEmptyView(
                                EmptyViewUtils.showEmptyView(
                                    mContext, "暂无内容"
                                ) {})
                        }
                    } else {
                        mSelectBusinessAdapter.addData(data.data)
                    }
                    // loadMoreEnd shows the end of the list and stops further load-more callbacks,
                    // while loadMoreComplete re-arms the listener for the next page.
                    if (data.current_page >= data.total_page) {
                        mSelectBusinessAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mSelectBusinessAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            })

        agentViewModel.couponAgentSendSingleLD.observe(this,
            object : IStateObserver<String>() {
                // Success is handled in onDataEmpty, not onDataChange, so a send counts as done
                // when the reply carries no data.
                override fun onDataEmpty() {
                    super.onDataEmpty()
                    ToastUtils.showShort("赠送成功")
                    // The stock list refreshes when this screen closes.
                    setResult(RESULT_OK)
                }

                override fun onDataError(data: BaseResp<String>) {
                    super.onDataError(data)
                    ToastUtils.showShort(data.msg)
                }
            })
    }

    /**
     * Every fresh query, whether initial, search or sort, passes false and restarts at page 1;
     * only the load-more listener passes true.
     */
    private fun getData(isLoadMore: Boolean = false) {
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }
        agentViewModel.merchantNormalList(page, searchText, sort_name, sort_order)
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.titleBar)!!.setCenterTextBold(true).setLeftClickListener {
            finish()
        }

        initList()
    }

    private fun initList() {
        val rv = findViewById<RecyclerView>(R.id.rv)

        mSelectBusinessAdapter.apply {
            setOnItemClickListener { _, _, _ ->

            }
            // Only the select button is registered, so only taps on it reach the child-click
            // listener below.
            addChildClickViewIds(R.id.tv_select_business)
            setOnItemChildClickListener { _, view, position ->
                val agentMerchantInfo = mSelectBusinessAdapter.getItem(position)
                when (view.id) {
                    R.id.tv_select_business -> {
                        // The first dialog collects the count. Its confirm opens the reconfirm
                        // dialog with the same count, so nothing is sent until both dialogs are
                        // confirmed.
                        GiftInformationDialog.Builder(mContext)
                            .setMerchantInfo(agentMerchantInfo.name)
                            .setTicketInfo(couponAgentInfo.name)
                            .setCountHint("请输入赠送数量")
                            .setOnConfirmListener { count ->
                                GiftReconfirmDialog.Builder(mContext)
                                    .setGiftName(couponAgentInfo.name)
                                    .setGiftCount(count)
                                    .setCancelable(true)
                                    .setDismissOnCancel(true)
                                    .setDismissOnConfirm(true)
                                    .setOnCancelListener { }
                                    .setOnConfirmListener {
                                        // The merchant and count are captured from the enclosing
                                        // lambdas, so each dialog pair acts on the row that was
                                        // tapped.
                                        agentViewModel.couponAgentSendSingle(
                                            agentMerchantInfo.merchant_id,
                                            count,
                                            couponAgentInfo.coupon_vip_agent_id
                                        )

                                    }.build().show()
                            }.build().show()
                    }
                }
            }

            // Fires when the user scrolls to the end while the module is re-armed by
            // loadMoreComplete.
            loadMoreModule.setOnLoadMoreListener {
                getData(isLoadMore = true)
            }
        }

        val viewPagerLayoutManager = LinearLayoutManager(mContext)

        findViewById<RecyclerView>(R.id.rv).layoutManager = viewPagerLayoutManager
        // A span count of 1 matches the vertical LinearLayoutManager, giving 15dp spacing between
        // rows.
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            GridSpacingItemDecoration(
                1, 15.dp2px(), 15.dp2px(), false
            )
        )

        rv.adapter = mSelectBusinessAdapter
    }

    private fun initListener() {
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
                // The trimmed text stays the filter for every later request, including load-more
                // and re-sorts, until the next search.
                searchText = findViewById<EditText>(R.id.et_search).text.toString().trim()
                getData()
                // Returning true consumes the search action; other IME actions return false and
                // keep their default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<TextView>(R.id.tv_time).click {
            sort(findViewById<TextView>(R.id.tv_time))
        }

        findViewById<TextView>(R.id.tv_profit).click {
            sort(findViewById<TextView>(R.id.tv_profit))
        }

        findViewById<TextView>(R.id.tv_customer).click {
            sort(findViewById<TextView>(R.id.tv_customer))
        }
    }

    /**
     * Resets all three headers to the neutral colour and arrow, updates the sort key and order,
     * highlights the tapped header and reloads from page 1. Example: from add_time desc, tapping
     * time gives add_time asc. Then tapping profit gives income desc, and tapping profit again
     * gives income asc.
     */
    private fun sort(tv: TextView) {
        findViewById<TextView>(R.id.tv_time).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow_filter, 0
        )
        findViewById<TextView>(R.id.tv_profit).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow_filter, 0
        )
        findViewById<TextView>(R.id.tv_customer).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow_filter, 0
        )

        findViewById<TextView>(R.id.tv_time).setTextColor(
            ContextCompat.getColor(
                mContext, R.color.color_33
            )
        )
        findViewById<TextView>(R.id.tv_profit).setTextColor(
            ContextCompat.getColor(
                mContext, R.color.color_33
            )
        )
        findViewById<TextView>(R.id.tv_customer).setTextColor(
            ContextCompat.getColor(
                mContext, R.color.color_33
            )
        )

        // The branches compare the tapped view's id with each header's id, so a TextView that is
        // not one of the three headers changes no sort state but still reloads.
        when (tv.id) {
            findViewById<TextView>(R.id.tv_time).id -> {
                // A repeat tap on the active header flips the direction, while a tap on a
                // different header switches to it and starts descending.
                if (sort_name == "add_time") {
                    sort_order = if (sort_order == "desc") {
                        "asc"
                    } else {
                        "desc"
                    }
                } else {
                    sort_name = "add_time"
                    sort_order = "desc"
                }
            }

            findViewById<TextView>(R.id.tv_profit).id -> {
                if (sort_name == "income") {
                    sort_order = if (sort_order == "desc") {
                        "asc"
                    } else {
                        "desc"
                    }
                } else {
                    sort_name = "income"
                    sort_order = "desc"
                }
            }

            findViewById<TextView>(R.id.tv_customer).id -> {
                if (sort_name == "member_count") {
                    sort_order = if (sort_order == "desc") {
                        "asc"
                    } else {
                        "desc"
                    }
                } else {
                    sort_name = "member_count"
                    sort_order = "desc"
                }
            }
        }

        // This must follow the when block, because the arrow drawn depends on the sort_order just
        // set.
        setDrawable(tv)

        getData()
    }

    private fun setDrawable(tv: TextView) {
        tv.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.color_BE6FFF
            )
        )
        // A down arrow means desc and an up arrow means asc; the other two headers keep the
        // neutral arrow set at the top of sort().
        tv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (sort_order == "desc") R.drawable.svg_arrow_down else R.drawable.svg_arrow_up,
            0
        )
    }

    /**
     * BaseActivity is expected to inflate this layout, so the findViewById calls in initView and
     * initListener depend on the ids it defines.
     */
    override fun setContentLayout(): Int {
        return R.layout.activity_select_business
    }
}
