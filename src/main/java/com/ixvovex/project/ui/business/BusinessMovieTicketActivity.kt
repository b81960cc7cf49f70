/*
 * Shows merchant coupon statistics above four swipeable pages, each page a
 * BusinessMovieTicketFragment in a ViewPager2, with a MagicIndicator line under the custom tab
 * row. onCreate styles the status bar, then builds the title bar, indicator and pager, wires tab
 * clicks, and finally requests the statistics. The selected index reaches updateTabColors from two
 * paths, pager callbacks and tab clicks. tabViews and tabTexts are parallel lists matched by
 * index, and the page count follows tabViews.
 */
package com.ixvovex.project.ui.business

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.merchant.CouponMerchantCountInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.util.init
import com.ixvovex.project.viewmodel.MerchantViewModel
import kotlinx.android.synthetic.main.activity_business_movie_ticket.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView
import top.renvaza.duanju.R

class BusinessMovieTicketActivity : BaseActivity() {

    override fun setContentLayout() = R.layout.activity_business_movie_ticket

    private val merchantViewModel: MerchantViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons, with content kept below the bar by fitsSystemWindows.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        merchantViewModel.agentMerchantStat()
        // The request is made before the observer is attached; LiveData keeps its latest value and
        // passes it to an observer once it becomes active, so an early response still reaches the
        // header.
        merchantViewModel.agentMerchantStatLD.observe(this, object :
            IStateObserver<CouponMerchantCountInfo>() {
            override fun onDataChange(data: CouponMerchantCountInfo) {
                // The four labels are filled from all, stock_remaining, stock_sent and stock_used
                // in that order.
                tv_business_count.text = data.all
                tv_audit_count.text = data.stock_remaining
                tv_pass_count.text = data.stock_sent
                tv_refuse_count.text = data.stock_used
            }
        })
    }

    /**
     * Lazy, so the findViewById lookups wait until first use, inside initMagicIndicator; the order
     * here must match the pages and tabTexts.
     */
    private val tabViews: List<LinearLayout> by lazy {
        mutableListOf(
            findViewById(R.id.ll_all),
            findViewById(R.id.ll_audit),
            findViewById(R.id.ll_pass),
            findViewById(R.id.ll_use)
        )
    }

    private val tabTexts: List<TextView> by lazy {
        mutableListOf(
            findViewById(R.id.tv_business),
            findViewById(R.id.tv_audit),
            findViewById(R.id.tv_pass),
            findViewById(R.id.tv_use)
        )
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        title_bar.setCenterTextBold(true)
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("说明") {
                override fun performAction(view: View) {
                    ToastUtils.showShort("说明")
                }
            })
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the navigator width, so the indicator
        // positions follow equal slices.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabViews.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Empty title views: the visible tabs are the layout's own rows, so the navigator
                // only supplies the sliding line.
                return DummyPagerTitleView(context)
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the fixed 16dp lineWidth instead of stretching to a title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = 3f.dp2px()
                indicator.lineWidth = 16f.dp2px()
                indicator.roundRadius = 3f.dp2px()
                // Given in raw pixels, unlike the sizes above, which go through dp2px.
                indicator.yOffset = 2f
                indicator.setColors(ContextCompat.getColor(mContext, R.color.color_33))
                return indicator
            }
        }

        magicIndicator.navigator = commonNavigator

        //viewPager2监听请用viewPager2的
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The indicator is not bound to ViewPager2 directly, so each callback forwards the
                // pager's events by hand.
                magicIndicator.onPageSelected(position)
                updateTabColors(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        })

        val fragments = arrayListOf<BusinessMovieTicketFragment>()
        // One fragment per tab, each given its index both as a string and as an int.
        tabViews.forEachIndexed { index, linearLayout ->
            fragments.add(BusinessMovieTicketFragment.newInstance(index.toString(), index))
        }

        viewPager.init(mContext as FragmentActivity, fragments, true, true)
    }

    /**
     * For example, position 2 makes tv_pass bold in color_33 and the other three normal in
     * color_A7; a position outside 0..3 leaves every tab unselected.
     */
    private fun updateTabColors(selectedPosition: Int) {
        tabTexts.forEachIndexed { index, textView ->
            if (index == selectedPosition) {
                // 选中状态：加粗、颜色33
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_33))
            } else {
                // 未选中状态：正常字体、颜色A7
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_A7))
            }
        }
    }

    private fun initListener() {
        tabViews.forEachIndexed { index, linearLayout ->
            linearLayout.click {
                // Colors are updated directly because tapping the tab that is already current
                // changes no page, so onPageSelected does not fire; for any other tab the pager
                // callback repeats the same update.
                updateTabColors(index)
                viewPager.currentItem = index
            }
        }
    }

}
