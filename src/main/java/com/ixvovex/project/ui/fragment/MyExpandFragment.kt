/*
 * Shows a paged, sortable list of AgentMerchantInfo entries for the param1 value given at
 * creation, fetched through AgentViewModel. Every request goes through getData, which resets or
 * advances the page and sends the current search text, sort column and sort order. Results come
 * back through the agentMerchantListLD observer: page 1 replaces the list, and later pages append
 * and drive the load-more footer. Search text arrives as MessageEvent posts on EventBus, and
 * header taps change the sort; both reload from page 1. The give-ticket button on a row opens
 * ChooseTicketFragmentDialog for that row.
 */
package com.ixvovex.project.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.project.adapter.MyExpandBusinessAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.bean.event.MessageEvent
import com.ixvovex.project.dialog.ChooseTicketFragmentDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.AgentViewModel
import kotlinx.android.synthetic.main.fragment_my_expand.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.renvaza.duanju.R

class MyExpandFragment : BaseFragment() {


    companion object {

        @JvmStatic
        fun newInstance(param1: Int) = MyExpandFragment().apply {
            val bundle = Bundle()
            bundle.putInt(ARG_PARAM1, param1)
            arguments = bundle
        }
    }

    /**
     * Stays 0 when no arguments were set, and is passed unchanged as the second argument of every
     * agentMerchantList request.
     */
    private var param1: Int = 0
    // One per tab, so each tab keeps the list of its own status. The pager keeps every tab alive,
    // so a tab never comes back holding a cleared ViewModel.
    private val agentViewModel: AgentViewModel by viewModels()
    var page = 1
    private var searchText = ""
    /**
     * Together with sort_order this starts as add_time descending; sort() only sets the column to
     * add_time, income or member_count and the order to asc or desc.
     */
    private var sort_name = "add_time"
    private var sort_order = "desc"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1, 0)
        }
        // Registration lasts from onCreate to onDestroy, longer than the view, but onEventBus only
        // reaches the ViewModel, not any view.
        EventBus.getDefault().register(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // initView must run before initData so the RecyclerView already has its adapter when the
        // first results are delivered.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: MessageEvent) {
        // A new search restarts from page 1 and keeps the current sort.
        searchText = event.message
        getData()
    }

    private fun initData() {
        getData()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed;
        // LiveData delivers its latest value when observing starts, so the getData call just above
        // is not missed.
        agentViewModel.agentMerchantListLD.observe(viewLifecycleOwner, object :
            IStateObserver<BasePage<AgentMerchantInfo>>() {
            override fun onDataChange(data: BasePage<AgentMerchantInfo>) {
                // Branches on the server's current_page, not the local page, so any new search or
                // sort replaces the old rows instead of appending to them.
                if (data.current_page == 1) {
                    mMyExpandBusinessAdapter.setList(data.data)
                    if (data.data.isEmpty()){
                        mMyExpandBusinessAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext as Activity,
                            "暂无内容") {})
                    }
                } else {
                    mMyExpandBusinessAdapter.addData(data.data)
                }

                // Example: current_page 3 of total_page 3 ends paging, while 2 of 3 completes the
                // footer so the next scroll calls getData(true).
                if (data.current_page >= data.total_page) {
                    mMyExpandBusinessAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    mMyExpandBusinessAdapter.loadMoreModule.loadMoreComplete()
                }
            }


        })

    }

    private fun initView() {
        initList()
        initDialog()
    }

    private fun initDialog() {

    }

    private fun initList() {
        rv.adapter = mMyExpandBusinessAdapter.apply {
            setOnItemClickListener { _, _, _ -> }
            // Child views must be registered here for setOnItemChildClickListener to receive their
            // clicks.
            addChildClickViewIds(R.id.tv_give_ticket)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_give_ticket -> {
                        var dialog = ChooseTicketFragmentDialog.newInstance(mMyExpandBusinessAdapter.getItem(position))
                        dialog.show(parentFragmentManager, "ChooseTicketFragmentDialog")
                    }

                }
            }
            // A load-more request asks for the next page and keeps the search and sort.
            loadMoreModule.setOnLoadMoreListener { getData(true) }
        }


        var viewPagerLayoutManager = LinearLayoutManager(mContext)
        rv.layoutManager = viewPagerLayoutManager
        rv.addItemDecoration(GridSpacingItemDecoration(1, dp2px(15), dp2px(15), false))
    }

    /**
     * Created with the fragment rather than the view, so initList attaches the same adapter to
     * each newly created RecyclerView.
     */
    private val mMyExpandBusinessAdapter = MyExpandBusinessAdapter()
    private fun initListener() {
        tvTime.click {
            sort(tvTime)
        }
        tvProfit.click {
            sort(tvProfit)
        }
        tvCustomer.click {
            sort(tvCustomer)
        }
    }

    // Tapping the active sort column flips the order; tapping another column switches to it descending.
    private fun sort(tv: TextView) {
        // All three headers go back to the neutral arrow and color before the tapped one is
        // highlighted.
        tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_filter, 0)
        tvProfit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_filter, 0)
        tvCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_filter, 0)
        tvTime.setTextColor(ContextCompat.getColor(mContext as Context, R.color.color_33))
        tvProfit.setTextColor(ContextCompat.getColor(mContext as Context, R.color.color_33))
        tvCustomer.setTextColor(ContextCompat.getColor(mContext as Context, R.color.color_33))
        // Example: while sorted by income desc, tapping tvProfit gives income asc, and then
        // tapping tvTime gives add_time desc.
        when (tv.id) {
            tvTime.id -> {
                if (sort_name == "add_time") {
                    sort_order = if (sort_order == "desc") "asc" else "desc"

                } else {
                    sort_name = "add_time"
                    sort_order = "desc"
                }

            }

            tvProfit.id -> {
                if (sort_name == "income") {
                    sort_order = if (sort_order == "desc") "asc" else "desc"
                } else {
                    sort_name = "income"
                    sort_order = "desc"
                }
            }
            tvCustomer.id -> {
                if (sort_name == "member_count") {
                    sort_order = if (sort_order == "desc") "asc" else "desc"
                } else {
                    sort_name = "member_count"
                    sort_order = "desc"
                }
            }
        }
        // Runs after sort_order is updated so the arrow shows the new direction; getData then
        // reloads from page 1.
        setDrawable(tv)
        getData()
    }


    private fun setDrawable(tv: TextView) {
        tv.setTextColor(ContextCompat.getColor(mContext as Context, R.color.color_BE6FFF))
        tv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (sort_order == "desc") R.drawable.svg_arrow_down else R.drawable.svg_arrow_up,
            0
        )
    }

    private fun getData(isLoadMore: Boolean = false) {
        // Example: with page at 2, load-more requests page 3; any other call requests page 1.
        if (isLoadMore) page++ else page = 1
        agentViewModel.agentMerchantList(page, param1, searchText, sort_name, sort_order)
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_my_expand
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * An instance property; inside newInstance's apply block it resolves on the new fragment.
     */
    private val ARG_PARAM1 = "param1"

}
