/*
 * Builds the consumer's mine page from three parts: the history tabs, a header filled from stored
 * preferences, and a row of entry taps. initTab and initListener run once each time the view is
 * created, and onResume refreshes the header each time the page returns. The titles list sets both
 * the number of indicator tabs and the pages given to HistoryFragment.newInstance, so tab i and
 * page i always match. The agent and merchant entries use plain click, while the consumer entries
 * are bound with clickLogin.
 */
package com.ixvovex.project.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.Constant
import com.ixvovex.project.bean.UserInfo
import com.ixvovex.project.ui.EmptyActivity
import com.ixvovex.project.ui.FeedbackActivity
import com.ixvovex.project.ui.LoginActivity
import com.ixvovex.project.ui.MovieTicketActivity
import com.ixvovex.project.util.ShareUtil
import com.ixvovex.project.util.click
import com.ixvovex.project.util.clickLogin
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.util.init
import com.ixvovex.project.util.loadAvatar
import com.ixvovex.project.util.toPojo
import com.ixvovex.project.view.CustomScrollBarView
import com.ixvovex.project.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import top.renvaza.duanju.R

/**
 * The consumer's mine page: the same header and history tabs as MineOtherFragment, the consumer
 * entries, and the entries that log in as an agent or a merchant.
 */
class MinePersonFragment : BaseFragment() {

    /**
     * Each title yields one indicator tab and one HistoryFragment created with that title, in this
     * order.
     */
    private val titles: List<String> = arrayListOf("我看过", "我想追", "点赞")

    override fun setContentLayout(): Int = R.layout.fragment_mine_person

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab(view)
        initListener(view)
    }

    /** The header is read again on each return, so a login or a profile edit shows at once. */
    override fun onResume() {
        super.onResume()
        // When no user id has been stored, the getInt default makes the header read "ID:-1".
        requireView().findViewById<TextView>(R.id.tvUserSub).text = "ID:${SPUtils.getInstance().getInt("sp_key_user_id", -1)}"
        val userJson = SPUtils.getInstance().getString("sp_key_user_info", "")
        // An empty stored string skips parsing and shows a default UserInfo; any other value is
        // converted with toPojo.
        val userInfo = if (userJson.isEmpty()) UserInfo() else userJson.toPojo(UserInfo::class.java)
        requireView().findViewById<ImageView>(R.id.ivPicture).loadAvatar(userInfo.avatar)
        requireView().findViewById<TextView>(R.id.tvUserName).text = userInfo.nickname
    }

    private fun initListener(view: View) {
        //代理 / 商户登录
        view.findViewById<View>(R.id.tvAgent).click { toLogin(Constant.LoginType.AGENT) }
        // The merchant entry uses the same login screen as the agent entry and differs only in the
        // role constant passed to toLogin.
        view.findViewById<View>(R.id.tvMerchant).click { toLogin(Constant.LoginType.BUSINESS) }
        //金币
        view.findViewById<View>(R.id.tvGold).clickLogin { EmptyActivity.IntentHelper.start(mContext, "金币") }
        //兑换券 / 影票
        view.findViewById<View>(R.id.tvTicket).clickLogin { ActivityUtils.startActivity(MovieTicketActivity::class.java) }
        // Both ticket entries open MovieTicketActivity with no extras, so they land on the same
        // screen.
        view.findViewById<View>(R.id.tvVipTicket).clickLogin { ActivityUtils.startActivity(MovieTicketActivity::class.java) }
        //意见反馈
        view.findViewById<View>(R.id.tvFeedback).clickLogin { ActivityUtils.startActivity(FeedbackActivity::class.java) }
        //分享
        view.findViewById<View>(R.id.tvShareApp).clickLogin { ShareUtil.shareApp(mContext) }
    }

    private fun toLogin(loginType: Int) {
        // The role travels as an Intent extra under INTENT_KEY_LOGIN_TYPE; MineFragment replaces
        // this page with the role card when a ROLE_BIND event arrives.
        ActivityUtils.startActivity(Intent(mContext, LoginActivity::class.java).putExtra(Constant.Intent.INTENT_KEY_LOGIN_TYPE, loginType))
    }

    private fun initTab(view: View) {
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val magicIndicator = view.findViewById<MagicIndicator>(R.id.magicIndicator)
        // The navigator's adapter supplies one title view per title and a single underline
        // indicator shared by all tabs.
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = titles[index]
                // A tap only moves the pager; the pager callback registered below then moves the
                // indicator.
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, so the underline is 16dp
                // wide, 3dp tall and rounded by 3dp whatever the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // This calls the receiver-less dp2px(Float), which returns Int, hence the toFloat
                // for the indicator's Float fields.
                indicator.lineHeight = dp2px(3f).toFloat()
                indicator.lineWidth = dp2px(16f).toFloat()
                indicator.roundRadius = dp2px(3f).toFloat()
                indicator.setColors(ContextCompat.getColor(mContext, R.color.color_33))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // The indicator is not bound to the ViewPager2 itself, so each pager event is forwarded to
        // it so that the underline follows swipes and taps.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageScrollStateChanged(state: Int) = magicIndicator.onPageScrollStateChanged(state)
        })
        // The pages are built from titles in the same order as the tabs, which keeps the tab
        // indexes and page indexes aligned.
        viewPager.init(mContext, titles.map { HistoryFragment.newInstance(it) }, true, true)
        // Links the custom scrollbar to the horizontal scroll view svPerson, so the bar tracks
        // that view's scroll position.
        view.findViewById<CustomScrollBarView>(R.id.customScrollbar).attachToView(view.findViewById<HorizontalScrollView>(R.id.svPerson))
    }
}
