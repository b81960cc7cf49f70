/*
 * Shows a bottom sheet that lists coupon entries page by page, lets the user pick some, and sends
 * the picked ones for the merchant id stored in the arguments. onViewCreated creates the adapter
 * first. It then calls initView to attach the click, load-more and refresh listeners, initData to
 * request page 1 and observe the paged result, and initEvent to wire the send button and its
 * result. The page counter is changed only by getData, and the list observer reads it to decide
 * when to stop the refresh spinner.
 */
package com.ixvovex.project.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.ixvovex.project.adapter.ChooseMovieTicketAdapter
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.bean.agent.CouponAgentInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.AgentViewModel
import top.renvaza.duanju.databinding.DialogChooseTicketBinding

/**
 * 送观影券
 */
class ChooseTicketFragmentDialog : DialogFragment() {
    companion object {
        private const val ARG_MERCHANT_ID = "merchant_id"

        // The merchant travels in the arguments, so a dialog that the system recreates still has it.
        fun newInstance(agentMerchantInfo: AgentMerchantInfo) = ChooseTicketFragmentDialog().apply {
            arguments = Bundle().apply { putInt(ARG_MERCHANT_ID, agentMerchantInfo.merchant_id) }
        }
    }

    private lateinit var binding: DialogChooseTicketBinding
    private val agentViewModel: AgentViewModel by viewModels()
    private lateinit var chooseMovieTicketAdapter: ChooseMovieTicketAdapter
    /**
     * Reset to 1 on refresh and incremented before each load-more request, so it always holds the
     * number of the page last requested.
     */
    private var page: Int = 1

    /**
     * Returning a BottomSheet instead of a plain dialog makes the fragment slide up from the
     * bottom, and it can be dismissed by back or by an outside touch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheet {
        return BottomSheet(requireContext()).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogChooseTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before initView and initData run, because both attach listeners
        // to it or fill it.
        chooseMovieTicketAdapter = ChooseMovieTicketAdapter()
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        binding.ivClose.setOnClickListener {
            this@ChooseTicketFragmentDialog.dismiss()
        }
        binding.btnGive.setOnClickListener {
            // The selection is read from the adapter rows at click time, and the list is passed on
            // even when nothing is selected.
            val couponAgentInfoList = chooseMovieTicketAdapter.data.filter { it.isSelected }

            // requireArguments throws if the dialog was built without newInstance, because then
            // there is no merchant id to read.
            agentViewModel.couponAgentSendMuti(requireArguments().getInt(ARG_MERCHANT_ID), couponAgentInfoList)
            LogUtils.d(couponAgentInfoList)
        }

        // The successful send is handled in onDataEmpty, which shows a toast and closes the
        // dialog.
        agentViewModel.couponAgentSendMutiLD.observe(viewLifecycleOwner, object : IStateObserver<String>() {
            override fun onDataEmpty() {
                super.onDataEmpty()
                XToastUtils.success("赠送成功")
                dismiss()
            }
        })
    }

    private fun initView() {
        val rv: RecyclerView = binding.rv
        chooseMovieTicketAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CouponAgentInfo
            // A row can be selected only if its coupon_count is nonzero, but it can always be
            // deselected. Either change recomputes the total and redraws only that row.
            if (!item.isSelected) {
                if (item.coupon_count == 0) {
                    XToastUtils.warning("请先填写券数量")
                } else {
                    item.isSelected = true
                    getAllCouponCount()
                    chooseMovieTicketAdapter.notifyItemChanged(position)
                }
            } else {
                item.isSelected = false
                getAllCouponCount()
                chooseMovieTicketAdapter.notifyItemChanged(position)
            }
        }
        // Each load-more request goes through getData(true), which moves page forward by one
        // before fetching.
        chooseMovieTicketAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }
        rv.adapter = chooseMovieTicketAdapter
        binding.srl.setOnRefreshListener {
            // The spinner is stopped here before the request runs, and onCompleted clears it again
            // for page 1.
            if (binding.srl.isRefreshing) {
                binding.srl.isRefreshing = false
            }
            getData()
        }
        val noteViewPagerLayoutManager = LinearLayoutManager(context)
        binding.rv.layoutManager = noteViewPagerLayoutManager
        // 分割线
        binding.rv.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                dp2px(10), dp2px(10), false
            )
        )
    }

    /**
     * Totals coupon_count over the selected rows only, so selected rows with counts 2 and 3
     * display "5 张".
     */
    private fun getAllCouponCount() {
        var count = 0
        chooseMovieTicketAdapter.data.forEach {
            if (it.isSelected) {
                count += it.coupon_count
            }
        }
        binding.tvGiftNumber.text = "$count 张\n赠送观影券总数量"
    }

    private fun initData() {
        getData()
        agentViewModel.couponAgentsLD.observe(viewLifecycleOwner, object : IStateObserver<BasePage<CouponAgentInfo>>() {

            override fun onDataChange(data: BasePage<CouponAgentInfo>) {
                // The choice between replacing and appending comes from the server's current_page,
                // not the local page. A page-1 result replaces all rows, which drops any earlier
                // selections.
                val currentPage = data.current_page
                if (currentPage == 1) {
                    chooseMovieTicketAdapter.setList(data.data)
                    if (data.data.isEmpty()) {
                        chooseMovieTicketAdapter.setEmptyView(
                            EmptyViewUtils.showEmptyView(
                                requireActivity(), "暂无内容"
                            ) { })
                    }
                } else {
                    chooseMovieTicketAdapter.addData(data.data)
                }
                // With current_page 3 and total_page 3, loading more is ended. With 2 of 3,
                // loading is marked complete so the next scroll fetches page 3.
                if (data.current_page >= data.total_page) {
                    chooseMovieTicketAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    chooseMovieTicketAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // Load-more requests leave the pull-to-refresh spinner untouched.
                if (page == 1) {
                    binding.srl.isRefreshing = false
                }
            }
        })

    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * Starting from page 2, getData(true) requests page 3 and getData() requests page 1.
     */
    private fun getData(loadMore: Boolean = false) {
        if (loadMore) {
            page++
        } else {
            page = 1
        }
        agentViewModel.couponAgents(page)
    }
}
