/*
 * Shows a paged list of coupon items for one status value (param2) and lets the user act on each
 * item. getData asks MerchantViewModel for page 1 or the next page. The couponLD observer replaces
 * or appends rows and drives the adapter's load-more state. Child clicks on a row do one of three
 * things: open the detail screen, launch the bind screen (its result lowers that row's
 * stock_unbind), or fetch code info. The merchantCouponsAndConsumeLD observer shows that code info
 * in the QR dialog.
 */
package com.ixvovex.project.ui.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.ixvovex.project.adapter.BusinessMovieTicketAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.CouponMerchantCodeInfo
import com.ixvovex.project.bean.merchant.CouponMerchantInfo
import com.ixvovex.project.dialog.TicketQrcodeDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.EmptyActivity
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.MerchantViewModel
import kotlinx.android.synthetic.main.fragment_business_movie_ticket.*
import top.renvaza.duanju.R

class BusinessMovieTicketFragment : BaseFragment() {
    private var param1: String? = null
    /**
     * Sent with every page request to couponAgentLists; it stays 0 if the fragment was created
     * without arguments.
     */
    private var param2: Int = 0


    // One per tab: each tab lists its own status and opens its own QR dialog. The pager keeps
    // every tab alive, so a tab never comes back holding a cleared ViewModel.
    private val merchantViewModel: MerchantViewModel by viewModels()

    /**
     * Last page number requested; getData resets it to 1 or advances it by one.
     */
    var page = 1;

    /**
     * These keys are instance members; newInstance can use them because its apply block runs with
     * the new fragment as receiver.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getInt(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the lateinit qrcodeDialog and the adapter exist before initData
        // registers the observers that use them.
        initView()
        initData()
    }

    private fun initData() {
        getData()

        merchantViewModel.couponLD.observe(viewLifecycleOwner,
            object : IStateObserver<BasePage<CouponMerchantInfo>>() {
                override fun onDataChange(data: BasePage<CouponMerchantInfo>) {
                    super.onDataChange(data)
                    data?.let {

                        // Page 1 replaces the whole list, and an empty first page shows the empty
                        // view; any later page is appended to the rows already shown.
                        if (it.current_page == 1) {
                            businessMovieTicketAdapter.setList(it.data)
                            if (it.data.isEmpty()) {
                                businessMovieTicketAdapter.setEmptyView(
                                    EmptyViewUtils.showEmptyView(
                                        mContext as Activity,
                                        "暂无内容"
                                    ) {}
                                )
                            }
                        } else {
                            businessMovieTicketAdapter.addData(data.data)
                        }
                        // For example, current_page 3 of total_page 3 ends load-more so no further
                        // page is requested, while 2 of 3 completes it and keeps scrolling
                        // enabled.
                        if (it.current_page >= it.total_page) {
                            businessMovieTicketAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            businessMovieTicketAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }

            })
        merchantViewModel.merchantCouponsAndConsumeLD.observe(viewLifecycleOwner,
            object : IStateObserver<BasePage<CouponMerchantCodeInfo>>() {
                override fun onDataChange(data: BasePage<CouponMerchantCodeInfo>) {
                    super.onDataChange(data)
                    // An empty page leaves the dialog untouched; otherwise only the first code is
                    // shown, labelled e.g. "2/5" for current_page 2 and total 5.
                    if (data.data.isEmpty()) return
                    qrcodeDialog.setCouponMerchantCodeInfo("${data.current_page}/${data.total}",data.data[0])
                    qrcodeDialog.show()
                }
            }
        )
    }

    private fun initView() {
        qrcodeDialog = TicketQrcodeDialog(mContext)
        // The first lambda asks the view model for another code using its default arguments; the
        // second closes the dialog.
        qrcodeDialog.setEventListener({

                                          merchantViewModel.merchantCouponsAndConsume()
        }){
            qrcodeDialog.dismiss()
        }
        initList()
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_business_movie_ticket
    }

    private lateinit var qrcodeDialog: TicketQrcodeDialog

    /**
     * Adapter position of the last child click, -1 before any; the bind result is applied to the
     * row at this position.
     */
    var clickPosition = -1;
    private val businessMovieTicketAdapter: BusinessMovieTicketAdapter by lazy {
        BusinessMovieTicketAdapter()
    }

    // Subtracts the count returned by the bind screen from the clicked item's unbound stock
    private val bindActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val unBindCount = result.data!!.getIntExtra("data", 0)
            businessMovieTicketAdapter.getItem(clickPosition).apply {
                // For example, stock_unbind 10 with 3 returned becomes 7; a missing extra reads as
                // 0 and leaves the stock unchanged.
                stock_unbind -= unBindCount
                businessMovieTicketAdapter.notifyItemChanged(clickPosition)
            }

        }
    }

    private fun initList() {
        // Only these three child views are routed to the child-click listener below.
        businessMovieTicketAdapter.addChildClickViewIds(R.id.tv_watch, R.id.tv_bind, R.id.tv_qrcode)
        businessMovieTicketAdapter.setOnItemChildClickListener { adapter, view, position ->
            clickPosition = position
            val itemInfo = adapter.data[position] as CouponMerchantInfo
            when (view.id) {
                R.id.tv_watch -> {
                    ActivityUtils.startActivity(Intent(mContext, TicketCodeActivity::class.java).apply {
                        putExtra("intent_key_coupon_id",itemInfo.coupon_vip_id)
                    })

                }
                R.id.tv_bind->{
                    bindActivityResult.launch(Intent(mContext,BindTicketActivity::class.java).apply {
                        putExtra("intent_key_coupon_id",itemInfo.coupon_vip_id)
                    })
                }
                R.id.tv_qrcode->{
                    // The title is set now, but the dialog is shown only when the observer
                    // receives a non-empty code page for this coupon.
                    qrcodeDialog.setTitle(itemInfo.name)
                    merchantViewModel.merchantCouponsAndConsume(true, itemInfo.coupon_vip_id)
                }
            }
        }
        businessMovieTicketAdapter.setOnItemClickListener { _, _, _ ->
        }
        // Each time the list reaches its end, load-more requests the next page through getData.
        businessMovieTicketAdapter.loadMoreModule.setOnLoadMoreListener { getData(true) }
        rv.adapter = businessMovieTicketAdapter
        rv.layoutManager = LinearLayoutManager(mContext)
        // The spacing is added only when the RecyclerView has none yet, so running initList again
        // on the same view doesn't double the gaps.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    10.dp2px(),
                    10.dp2px(),
                    false
                )
            )
        }
    }


    private fun getData(isLoadMore: Boolean = false) {
        // For example, with page at 3 a load-more requests page 4, while any refresh requests page
        // 1.
        this.page = if (isLoadMore) {
            this.page + 1
        } else {
            1
        }
        merchantViewModel.couponAgentLists(page,param2)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: Int) =
            BusinessMovieTicketFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putInt(ARG_PARAM2, param2)
                }
            }
    }
}
