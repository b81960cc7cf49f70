/*
 * Shows a bottom window that lists the merchant's consumption coupons page by page and binds the
 * chosen one to the id passed in the intent. merchantConsume(true) is called on start and on swipe
 * refresh, and merchantConsume() is called for load-more. The page observer replaces the list on
 * page 1 and appends later pages. Item clicks keep exactly one isSelected flag per matching id.
 * The confirm button binds the first selected coupon, and a successful bind returns data.count as
 * the result and closes the window.
 */
package com.ixvovex.project.ui.business

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xuexiang.xui.utils.XToastUtils
import com.ixvovex.project.adapter.BindTicketAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.CouponBindCountInfo
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.MerchantBindConsumerViewModel
import top.renvaza.duanju.R

class BindTicketActivity : BaseActivity() {
    override fun setContentLayout(): Int {
        return R.layout.activity_bind_ticket
    }

    /**
     * Read from the "intent_key_coupon_id" extra in initData and falls back to 0 when the extra is
     * missing. It is forwarded both to AddTicketActivity and to consumeBind.
     */
    private var movieId = 0
    /**
     * Constructed directly rather than through a ViewModel provider, so each activity instance
     * gets its own instance.
     */
    private val bindConsumerViewModel = MerchantBindConsumerViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_close).click {
            finish()
        }
        // Opens the add-coupon flow with the same id under the same extra key.
        findViewById<LinearLayout>(R.id.ll_add).click {
            val it1 = Intent(mContext, AddTicketActivity::class.java)
            it1.putExtra(
                "intent_key_coupon_id",
                movieId
            )
            ActivityUtils.startActivity(it1)

        }
        // Binds only the first selected coupon. return@click leaves the lambda, so the warning
        // below shows only when nothing is selected.
        findViewById<Button>(R.id.btn_confirm).click {
            mAdapter.data.forEach {
                if (it.isSelected) {
                    bindConsumerViewModel.consumeBind(movieId, it.coupon_consumption_id)
                    return@click
                }

            }
            XToastUtils.warning("请选择优惠券")

        }
    }

    private fun initData() {
        movieId = intent.getIntExtra(
            "intent_key_coupon_id",
            0
        )
        bindConsumerViewModel.merchantConsume(true)
        bindConsumerViewModel.merchantConsumerLD.observe(this, object :
            IStateObserver<BasePage<CouponConsumerInfo>>() {
            override fun onDataChange(data: BasePage<CouponConsumerInfo>) {
                super.onDataChange(data)
                // Page 1 replaces the list, which covers both the first load and a swipe refresh.
                // An empty first page shows the empty view with a no-op click.
                if (data.current_page == 1) {
                    mAdapter.setList(data.data)
                    if (data.data.isEmpty()) {
                        mAdapter.setEmptyView(EmptyViewUtils.showEmptyView(mContext, "暂无内容") {

                        })
                    }
                } else {
                    mAdapter.addData(data.data)
                }


                // For example, current_page 3 of total_page 3 calls loadMoreEnd and stops further
                // paging, while page 2 of 3 calls loadMoreComplete so the next scroll can load
                // again.
                if (data.current_page >= data.total_page) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            // Clears the swipe refresh spinner once the request finishes.
            override fun onCompleted() {
                super.onCompleted()
                findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            }
        })



        bindConsumerViewModel.consumeBindLD.observe(this, object :
            IStateObserver<CouponBindCountInfo>() {
            override fun onDataChange(data: CouponBindCountInfo) {
                super.onDataChange(data)
                XToastUtils.success("绑定成功")
                // The batch row takes the bound count off its unbound stock.
                setResult(RESULT_OK, Intent().putExtra("data", data.count))
                finish()
            }

            override fun onDataError(data: BaseResp<CouponBindCountInfo>) {
                super.onDataError(data)
                XToastUtils.error(data.msg)
            }
        })

    }

    /**
     * Sizes the window to full screen width and 70% of screen height, anchored to the bottom with
     * a 0.25 dim. For example, a 2000px-tall screen gives a 1400px window.
     */
    private fun initView() {
        window?.apply {
            val params = attributes
            params.width = ScreenUtils.getScreenWidth()
            params.height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            params.gravity = Gravity.BOTTOM
            params.dimAmount = 0.25f
            attributes = params

        }
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            bindConsumerViewModel.merchantConsume(true)
        }

        initList()

    }

    private val mAdapter: BindTicketAdapter by lazy {
        BindTicketAdapter()
    }

    private fun initList() {
        with(findViewById<RecyclerView>(R.id.rv)) {
            adapter = mAdapter
            // Sets isSelected only on items whose coupon_consumption_id equals the clicked one,
            // which clears any earlier choice. All rows are redrawn because the previously
            // selected row can be anywhere in the list.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.data.forEach {
                    it.isSelected =
                        it.coupon_consumption_id == mAdapter.data[position].coupon_consumption_id
                }
                mAdapter.notifyDataSetChanged()
            }

            mAdapter.loadMoreModule.setOnLoadMoreListener {
                bindConsumerViewModel.merchantConsume()
            }
            val viewPagerLayoutManager = LinearLayoutManager(mContext)
            layoutManager = viewPagerLayoutManager
            // Uses one column with 10dp spacing between rows.
            addItemDecoration(GridSpacingItemDecoration(1, 10.dp2px(), 10.dp2px(), false))

        }

    }
}
