/*
 * Lists the user's consumption coupons under four tabs and lets each coupon open a
 * self-verification screen or a QR-code dialog. initView builds the list and the tab listener once
 * the view exists. onResume and every tab change call getData, which clears the list, swaps in a
 * fresh MovieTicketViewModel, re-registers both observers through initData and fires the request
 * for the current tab. Replies arrive through the two LiveData observers, which turn them into
 * typed rows and drive the adapter's load-more state, while tabPosition decides whether rows
 * replace or append.
 */
package com.ixvovex.project.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.xuexiang.xqrcode.XQRCode
import com.ixvovex.project.adapter.ConsumeTicketAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.BaseTicketItem
import com.ixvovex.project.bean.MyConsumptionUnUsedInfo
import com.ixvovex.project.bean.MyConsumptionUsedInfo
import com.ixvovex.project.bean.TicketInfo
import com.ixvovex.project.dialog.ConsumerCouponQrcodeDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.SelfVerificationActivity
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.MovieTicketViewModel
import top.renvaza.duanju.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsumeTicketFragment : BaseFragment() {
    /**
     * Built in initList from onViewCreated; getData uses it first thing, which works only because
     * onResume and tab selection both come after the view is created.
     */
    private lateinit var consumeTicketAdapter : ConsumeTicketAdapter

    /**
     * Replaced on every getData call, so code that needs the current requests must read this
     * property each time rather than keep the instance.
     */
    private var movieTicketViewModel = MovieTicketViewModel()

    /** Selected tab: 0 all, 1 unused, 2 used, 3 expired. */
    private var tabPosition = 0

    private var param1: String? = null
    private var param2: String? = null

    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent when the fragment is built without newInstance, leaving both params
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // Reloaded on every return, so coupons issued by an activation show up.
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Unused coupons come grouped by merchant (type 1 rows), used ones page by page (type 2 rows);
     * "all" shows the unused groups followed by the used pages. No endpoint lists expired coupons.
     */
    private fun getData() {
        consumeTicketAdapter.setList(null)
        // Each load asks through a new ViewModel: a reply to the tab shown before lands in the old one, which no
        // longer has observers, so it never reaches this tab's list.
        movieTicketViewModel.myConsumptionUnUsedLD.removeObservers(viewLifecycleOwner)
        movieTicketViewModel.myConsumptionUsedLD.removeObservers(viewLifecycleOwner)
        movieTicketViewModel = MovieTicketViewModel()
        initData()
        // Tab 3 matches no branch, so after the setList(null) above the list stays empty and the
        // empty view from initList shows.
        when (tabPosition) {
            0, 1 -> movieTicketViewModel.myConsumptionUnUsed()
            2 -> movieTicketViewModel.myConsumptionUsed(true)
        }
    }

    private fun initData() {
        // An unused reply replaces the whole list with merchant group rows. On the all tab it then
        // chains the used request so used pages append below; on the unused tab it ends load-more
        // so scrolling fires no used request.
        movieTicketViewModel.myConsumptionUnUsedLD.observe(viewLifecycleOwner, object : IStateObserver<List<MyConsumptionUnUsedInfo>>() {
            override fun onDataChange(data: List<MyConsumptionUnUsedInfo>) {
                consumeTicketAdapter.setList(data.map { BaseTicketItem(1, TicketInfo(), unUsed = it) })
                if (tabPosition == 0) movieTicketViewModel.myConsumptionUsed(true) else consumeTicketAdapter.loadMoreModule.loadMoreEnd()
            }
        })
        movieTicketViewModel.myConsumptionUsedLD.observe(viewLifecycleOwner, object : IStateObserver<BasePage<MyConsumptionUsedInfo>>() {
            override fun onDataChange(data: BasePage<MyConsumptionUsedInfo>) {
                val rows = data.data.map { BaseTicketItem(2, TicketInfo(), used = it) }
                // Only the used tab's first page replaces the list; on the all tab page 1 is
                // appended after the unused groups, and later pages append on either tab.
                if (data.current_page == 1 && tabPosition == 2) consumeTicketAdapter.setList(rows) else consumeTicketAdapter.addData(rows)
                // For example, page 1 of 3 marks loading complete, so reaching the end calls the
                // load-more listener again; page 3 of 3 ends load-more for good.
                if (data.current_page >= data.total_page) {
                    consumeTicketAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    consumeTicketAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
    }

    private fun initView(){
        initList()
        // view!! requires this to run after the view exists; onViewCreated is its only caller
        // here.
        view!!.findViewById<TabLayout>(R.id.tl).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 被选中时触发
                val position = tab.position  // 获取选中的页面索引（从0开始）
                LogUtils.d("Tab 被选中 $position")
                tabPosition = position
                getData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Tab 失去选中状态时触发
                val position = tab.position
                LogUtils.d("Tab 取消选中 $position")
            }

            // Leaves the list as it is; only a change of tab reloads.
            override fun onTabReselected(tab: TabLayout.Tab) {
                // 已选中的Tab被再次点击时触发
            }
        })
    }



    private fun initList() {
        // The adapter reports which child view was clicked, by id, together with that row's coupon
        // data.
        consumeTicketAdapter = ConsumeTicketAdapter { data, id ->
            if (id == R.id.tv_self_service) {
                ActivityUtils.startActivity(SelfVerificationActivity::class.java)
            } else if (id == R.id.tv_view) {
                // 启动协程
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val qrContent = data.coupon_code
                        val qrBitmap = XQRCode.createQRCodeWithLogo(qrContent, 400, 400, null)

                        // 在主线程显示弹窗
                        withContext(Dispatchers.Main) {
                            // This scope is not tied to the fragment, so it may be detached by the
                            // time the bitmap is ready; showing is then skipped.
                            if (!isAdded || view == null) return@withContext
                            // The number line splits the code into groups of four separated by
                            // spaces, e.g. 1234567890 becomes 1234 5678 90.
                            val dialog = ConsumerCouponQrcodeDialog.Builder(mContext)
                                .setTitle(data.name)
                                .setSubTitle("满 ${data.min_amount} 减 ${data.discount_amount} 代金券")
                                .setNumStr(data.coupon_code.chunked(4).joinToString(" "))
                                .setValidity("有效期至: ${data.end_date}")
                                .setOnRefreshListener {
                                    // 刷新二维码逻辑
                                }
                                .setOnCancelListener {
                                    // 取消操作
                                }
                                .build()

                            dialog.show(qrBitmap)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("QRCode", "生成失败", e)
                    }
                }
            }
        }
        consumeTicketAdapter.setOnItemClickListener { adapter, view, position ->
            //点击item执行的操作
        }
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = consumeTicketAdapter
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        // Adds the spacing decoration only when none is present, so repeated initList calls on the
        // same RecyclerView do not stack the gaps.
        if (view!!.findViewById<RecyclerView>(R.id.rv).itemDecorationCount == 0) {
            view!!.findViewById<RecyclerView>(R.id.rv).addItemDecoration(
                GridSpacingItemDecoration(
                    1, dp2px(10), dp2px(10),
                    false
                )
            )
        }
        // Reads movieTicketViewModel at call time, so paging follows the ViewModel swapped in by
        // the latest getData.
        consumeTicketAdapter.loadMoreModule.setOnLoadMoreListener { movieTicketViewModel.myConsumptionUsed() }
        // Shown whenever the list has no rows: during a reload after setList(null), on the expired
        // tab, or when replies are empty.
        consumeTicketAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext, "暂无内容") {})
    }

    /**
     * The layout must contain the tl TabLayout and the rv RecyclerView looked up in initView and
     * initList.
     */
    override fun setContentLayout(): Int {
        return R.layout.fragment_consume_ticket
    }

    companion object {
        /**
         * Packs both strings into the arguments Bundle under the keys onCreate reads back, so they
         * are restored if the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ConsumeTicketFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
