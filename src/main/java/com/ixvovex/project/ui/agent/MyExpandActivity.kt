/*
 * Shows four tab headers over a ViewPager2 holding one MyExpandFragment per tab, plus a search box
 * and four count labels. The pager's page events are forwarded by hand to a MagicIndicator, which
 * draws only a sliding underline, and to updateTabColors, which styles the tab texts. Tapping a
 * tab header restyles the tabs and moves the pager. A search action posts the trimmed keyword on
 * the default EventBus. On creation the activity asks AgentViewModel for merchant stats and fills
 * the count labels from the observed result.
 */
package com.ixvovex.project.ui.agent

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.event.MessageEvent
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.fragment.MyExpandFragment
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.util.click
import com.ixvovex.project.util.init
import com.ixvovex.project.viewmodel.AgentViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView
import org.greenrobot.eventbus.EventBus
import unnamed.AgentMerchantCountInfo
import top.renvaza.duanju.R

class MyExpandActivity : BaseActivity() {

    private val agentViewModel: AgentViewModel by viewModels()
    /**
     * The order of these four ids sets each tab's index, which is also the page index and the
     * tabTexts index. Being lazy, the list is looked up once, on first use after onCreate has
     * started building the screen.
     */
    private val tabViews by lazy {
        mutableListOf(
            findViewById<LinearLayout>(R.id.ll_business),
            findViewById<LinearLayout>(R.id.ll_audit),
            findViewById<LinearLayout>(R.id.ll_pass),
            findViewById<LinearLayout>(R.id.ll_refuse)
        )
    }
    /**
     * Parallel to tabViews by index, so tabTexts[i] is the label inside tabViews[i].
     */
    private val tabTexts by lazy {
        mutableListOf(
            findViewById<TextView>(R.id.tv_business),
            findViewById<TextView>(R.id.tv_audit),
            findViewById<TextView>(R.id.tv_pass),
            findViewById<TextView>(R.id.tv_refuse)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mImmersionBar = ImmersionBar.with(this,false)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.fullScreen(true)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.init()
        // initView builds the indicator and the pager, initListener attaches the search and tab
        // click handlers, and initData requests and binds the counts.
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        // The stats request is sent before the observer is attached. The response fields map to
        // labels by position: total, auditing, normal and hidden fill the business, audit, pass
        // and refuse counts.
        agentViewModel.agentMerchantStat()
        agentViewModel.agentMerchantCountLD.observe(this, object : IStateObserver<AgentMerchantCountInfo>() {
            override fun onDataChange(data: AgentMerchantCountInfo) {
                findViewById<TextView>(R.id.tv_business_count).text = data.total_count.toString()
                findViewById<TextView>(R.id.tv_audit_count).text = data.auditing_count.toString()
                findViewById<TextView>(R.id.tv_pass_count).text = data.normal_count.toString()
                findViewById<TextView>(R.id.tv_refuse_count).text = data.hidden_count.toString()
            }
        })
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_my_expand
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setCenterTextBold(true).setLeftClickListener { finish() }
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the items evenly across the indicator width, so each underline slot
        // lines up with one of the four equal-width headers.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The indicator has one slot per tab header, so its count follows tabViews.size.
            override fun getCount() = tabViews.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Dummy titles draw nothing, because the visible headers are the layout's own
                // views. The navigator only supplies the underline.
                return DummyPagerTitleView(context)
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 16dp, centred in its slot,
                // rather than matching the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dp2px(3f).toFloat()
                indicator.lineWidth = dp2px(16f).toFloat()
                indicator.roundRadius = dp2px(3f).toFloat()
                indicator.yOffset = 2f
                indicator.setColors(ContextCompat.getColor(mContext,R.color.color_33))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // The indicator is not bound to the ViewPager2, so each pager callback forwards its
        // arguments. Without this, the underline would not follow swipes.
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
                // Swipes restyle the tab texts here, so swiping and tapping share the same styling
                // path.
                updateTabColors(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }
        })
        val fragments: ArrayList<MyExpandFragment> = ArrayList()
        // One fragment per tab, built with its index, so the third tab's page is newInstance(2).
        tabViews.forEachIndexed { index, _ ->
            fragments.add(MyExpandFragment.newInstance(index))
        }
        // The two boolean flags go to the project's init extension unchanged.
        findViewById<ViewPager2>(R.id.viewPager).init(mContext as FragmentActivity, fragments, true, true)
    }

    /**
     * The selected index gets bold text in color_33 and every other index gets normal text in
     * color_A7. An index outside 0..3 leaves all four tabs unselected.
     */
    private fun updateTabColors(selectedPosition: Int) {
        tabTexts.forEachIndexed { index, textView ->
            if (index == selectedPosition) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_33)) // 设置选中颜色
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_A7)) // 设置未选中颜色
            }
        }
    }

    private fun initListener() {
        // The handler returns true only for the search action, which consumes it. Any other editor
        // action returns false and keeps its default handling.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val mKeyword = findViewById<EditText>(R.id.et_search).text.toString().trim()
                // The keyword is trimmed first, so a blank entry is posted as an empty string.
                EventBus.getDefault().post(MessageEvent(MessageEvent.AGENT_EXPAND_SEARCH,mKeyword))
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
                true
            } else {
                false
            }
        }
        tabViews.forEachIndexed { index, view ->
            view.click {
                // The direct call restyles the tabs at once. If the page actually changes,
                // onPageSelected styles them again with the same index.
                updateTabColors(index)
                findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index)
            }
        }
    }

}
