/*
 * Shows the user's VIP coupon codes as a paged list in a RecyclerView, with data from
 * MovieTicketViewModel. onViewCreated builds the adapter first and then asks for the first page.
 * It then observes two LiveData streams: one for list pages and one for the activation result.
 * Page 1 replaces the list and later pages are appended. Activating a coupon goes through a
 * confirm dialog, and success reloads the list and asks the host activity's view model to recount
 * coupons.
 */
package com.ixvovex.project.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.xuexiang.xqrcode.XQRCode
import com.ixvovex.project.adapter.MovieTicketAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.MovieTicketsInfo
import com.ixvovex.project.dialog.ConsumerCouponQrcodeDialog
import com.ixvovex.project.dialog.DialogActivationConfirm
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.MovieTicketActivity
import com.ixvovex.project.ui.SelfVerificationActivity
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.MovieTicketViewModel
import kotlinx.android.synthetic.main.fragment_movie_ticket.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.renvaza.duanju.R

class MovieTicketFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var movieTicketAdapter: MovieTicketAdapter


    /**
     * Built with a plain constructor, so each fragment instance gets its own view model object.
     */
    private val movieTicketViewModel: MovieTicketViewModel = MovieTicketViewModel()
    /**
     * These keys must match the ones newInstance writes, or onCreate reads null params.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * initView must run before initData, because the observers use the lateinit adapter that
     * initList assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        movieTicketViewModel.myVipCodeLists(true)
        movieTicketViewModel.myVipCodeListsLD.observe(viewLifecycleOwner, object : IStateObserver<BasePage<MovieTicketsInfo>>() {
            override fun onDataChange(data: BasePage<MovieTicketsInfo>) {

                // Page 1 replaces everything. The empty view is set only when that first page is
                // empty, not when a later page is.
                if (data.current_page == 1) {
                    movieTicketAdapter.setList(data.data)
                    if (data.data.isEmpty()) {
                        movieTicketAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext as Activity, "暂无内容") {})
                    }
                } else {
                    movieTicketAdapter.addData(data.data)
                }
                // For example, page 2 of 3 calls loadMoreComplete so the footer can fire again,
                // and page 3 of 3 calls loadMoreEnd to stop further loading.
                if (data.current_page >= data.total_page) {
                    movieTicketAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    movieTicketAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        // An activated ticket changes both the list and the counts on the host's tabs.
        movieTicketViewModel.activeLD.observe(viewLifecycleOwner, object : IStateObserver<String>() {
            // An empty body counts as success just like a data body. Only an error response shows
            // the server message.
            override fun onDataEmpty() = onActivated()
            override fun onDataChange(data: String) = onActivated()
            override fun onDataError(data: BaseResp<String>) = ToastUtils.showShort(data.msg)
        })
    }

    /**
     * Reloads from page one so the list reflects the newly activated coupon. The safe cast skips
     * the count refresh when the host is another activity.
     */
    private fun onActivated() {
        ToastUtils.showShort("激活成功")
        movieTicketViewModel.myVipCodeLists(true)
        (activity as? MovieTicketActivity)?.movieTicketViewModel?.couponCount()
    }

    private fun initView() {
        initList()
    }

    private fun initList() {
        movieTicketAdapter = MovieTicketAdapter { data, id ->
            when (id) {
                R.id.tv_view -> {
                    // The 400×400 bitmap is built on the IO dispatcher, and the dialog is shown on
                    // Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val qrContent = data.coupon_code
                            val qrBitmap = XQRCode.createQRCodeWithLogo(qrContent, 400, 400, null)
                            withContext(Dispatchers.Main) {
                                // The coroutine is not bound to the fragment, so it may finish
                                // after the view is gone. This check drops the dialog in that
                                // case.
                                if (!isAdded || view == null) return@withContext
                                val dialog = ConsumerCouponQrcodeDialog.Builder(mContext)
                                    .setTitle(data.name)
                                    .setSubTitle("满 ${data.min_amount} 减 ${data.discount_amount} 代金券")
                                    .setNumStr(data.coupon_code.chunked(4).joinToString(" "))
                                    .setValidity("有效期至: ${data.end_date}")
                                    .setOnRefreshListener {

                                    }
                                    .setOnCancelListener {

                                    }
                                    .build()
                                dialog.show(qrBitmap)
                            }
                        } catch (e: Exception) {
                            // Any failure in making the QR code or showing the dialog is only
                            // logged, and the user sees nothing.
                            LogUtils.e("QRCode", "生成失败", e)
                        }
                    }
                }
                R.id.tv_self_service  -> {
                    ActivityUtils.startActivity(SelfVerificationActivity::class.java)
                }
            }
        }
        // Only these two ids reach the child listener below. The tv_view and tv_self_service taps
        // are handled by the constructor lambda instead.
        movieTicketAdapter.addChildClickViewIds(R.id.tv_give, R.id.tv_activation)
        movieTicketAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.tv_activation->{
                    val dialog = DialogActivationConfirm.Builder(mContext)
                        .setTitle(movieTicketAdapter.getItem(position).coupon_name)
                        .setSubtitle("平台只允许激活一张VIP券，激活该张券后\n原激活券（若有）将会自动失效")
                        .setOnConfirmListener {
                            // The item is looked up by position when the user confirms, not when
                            // the dialog opens.
                            movieTicketViewModel.active(movieTicketAdapter.getItem(position).coupon_vip_code_id)
                        }
                        .build()
                    dialog.show()
                }
            }

        }
        movieTicketAdapter.setOnItemClickListener { adapter, view, position ->

        }
        // Called without the true flag. Its result arrives through the same observer, which
        // appends pages after the first.
        movieTicketAdapter.loadMoreModule.setOnLoadMoreListener { movieTicketViewModel.myVipCodeLists() }
        rv.adapter = movieTicketAdapter
        rv.layoutManager = LinearLayoutManager(mContext)
        // 添加间距装饰
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridSpacingItemDecoration(1, dp2px(10), dp2px(10), false)
            )
        }
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_movie_ticket
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MovieTicketFragment().apply {
                // Inside apply, ARG_PARAM1 and ARG_PARAM2 resolve to the new fragment's own
                // properties, which onCreate later reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
