/*
 * Builds a profile page for a user who acts as either an agent or a merchant. Arguments are read
 * in onCreate, then onViewCreated runs initView (tabs, shared clicks, one role panel) before
 * initData registers the LiveData observers. Clicks call UserOtherViewModel methods, and the
 * results come back through its LiveData fields. Those results post an unbind event, fill role
 * text, open a QR dialog or toast a verification result. onResume reloads the header from
 * SharedPreferences and requests role info on every return. Merchant verification runs
 * ScanActivity, onActivityResult, handleScanResult, merchantScan and finally the merchantScanLD
 * toast.
 */
package com.ixvovex.project.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.xuexiang.xqrcode.XQRCode
import com.xuexiang.xui.widget.layout.XUIRelativeLayout
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.QrcodeInfo
import com.ixvovex.project.bean.UserInfo
import com.ixvovex.project.bean.event.MessageEvent
import com.ixvovex.project.dialog.ExpandQrcodeDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.EmptyActivity
import com.ixvovex.project.ui.FeedbackActivity
import com.ixvovex.project.ui.WebViewExpandActivity
import com.ixvovex.project.ui.MovieTicketActivity
import com.ixvovex.project.ui.ScanActivity
import com.ixvovex.project.ui.TicketManageActivity
import com.ixvovex.project.ui.VerificationManagementActivity
import com.ixvovex.project.ui.agent.AgentMovieTicketActivity
import com.ixvovex.project.ui.business.BusinessMovieTicketActivity
import com.ixvovex.project.util.FileUtil
import com.ixvovex.project.util.ShareUtil
import com.ixvovex.project.util.click
import com.ixvovex.project.util.clickLogin
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.util.init
import com.ixvovex.project.util.loadAvatar
import com.ixvovex.project.util.toPojo
import com.ixvovex.project.util.visible
import com.ixvovex.project.view.CustomScrollBarView
import com.ixvovex.project.view.ScaleTransitionPagerTitleView
import com.ixvovex.project.viewmodel.UserOtherViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus

import top.renvaza.duanju.R

import java.io.File
import java.util.ArrayList

class MineOtherFragment : BaseFragment() {

    /**
     * Factory keys: newInstance stores param1 as a string and param2 as an int under these keys,
     * and onCreate reads them back before any view work.
     */
    companion object{
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * param2 picks the role panel in initView: 0 builds the agent layout and any other value
         * builds the business layout.
         */
        fun newInstance(param1:String, param2: Int) = MineOtherFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1,param1)
                putInt(ARG_PARAM2,param2)
            }
        }
    }

    private var param1: String? = null
    /**
     * Stays 0 when no arguments were supplied, so a fragment created without newInstance shows the
     * agent layout.
     */
    private var param2: Int = 0

    /**
     * Constructed directly on first access rather than obtained from a provider, so each fragment
     * instance owns its own view model.
     */
    private val userOtherViewModel: UserOtherViewModel by lazy { UserOtherViewModel() }

    /**
     * Each title becomes one HistoryFragment page, and the list size is also the navigator's tab
     * count, so pages and tabs stay in step.
     */
    private val titles: List<String> = arrayListOf("我看过","我想追","点赞")

    /**
     * Filled by initTab, which clears it first so that recreating the view does not append a
     * second set of pages.
     */
    private val fragments = ArrayList<Fragment>()

    val REQUEST_CODE = 111 // 用于接收二维码扫描结果

    /**
     * Arguments are read here, before onViewCreated, so initView already sees the right param2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getInt(ARG_PARAM2)
        }
    }



    override fun setContentLayout(): Int = R.layout.fragment_mine_other

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because the observers in initData look up views inside the role
        // panel that it inflates.
        initView()
        initData()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are registered once
     * again for each new view instead of piling up.
     */
    private fun initData() {
        //解绑通知
        userOtherViewModel.unbindLD.observe(viewLifecycleOwner){
            // Only a successful unbind posts ROLE_UNBIND; a failed response is dropped silently
            // here.
            if (it.isSuccess()){
                // 发送解绑通知
                EventBus.getDefault().post(MessageEvent(MessageEvent.ROLE_UNBIND))
            }
        }

        userOtherViewModel.agentInfoLD.observe(viewLifecycleOwner){
            if (it.isSuccess()){
                val agentInfo = it.data
                agentInfo?.let {a->
                    requireView().findViewById<TextView>(R.id.tv_agent_name).text = a.short_name
                    requireView().findViewById<TextView>(R.id.tv_agent_level).text = a.level_txt
                }
            }
        }

        userOtherViewModel.merchantInfoLD.observe(viewLifecycleOwner){
            if (it.isSuccess()){
                val merchantInfo = it.data
                merchantInfo?.let {a->
                    requireView().findViewById<TextView>(R.id.tv_business_name).text = a.shortname
                    requireView().findViewById<TextView>(R.id.tv_business_level).text = a.level_txt
                }
            }
        }

        //二维码
        userOtherViewModel.qrcodeLD.observe(viewLifecycleOwner){
            // Both agentQrcode and merchantCode deliver their results here, so agents and
            // merchants get the same dialog.
            if (it.isSuccess()){
                val data = it.data
                data?.let {
                    // The agent's or merchant's promotion code, shown as a QR sheet to save or share.
                    showExpandQrcode(it)
                }
            }
        }


        // An empty success and a success with data both count as a completed verification; on
        // error the server's msg is shown as it is.
        userOtherViewModel.merchantScanLD.observe(viewLifecycleOwner, object : IStateObserver<String>() {
            override fun onDataEmpty() = ToastUtils.showShort("核销成功")
            override fun onDataChange(data: String) = ToastUtils.showShort("核销成功")
            override fun onDataError(data: BaseResp<String>) = ToastUtils.showShort(data.msg)
        })
    }

    private fun showExpandQrcode(info: QrcodeInfo) {
        // The QR code is 400 by 400 pixels with a null logo argument, and the same bitmap is
        // shown, saved and shared.
        val bitmap = XQRCode.createQRCodeWithLogo(info.code, 400, 400, null)
        ExpandQrcodeDialog.Builder(mContext)
            .setOnSaveListener {
                // The save callback has three outcomes: saved, failed with the error text shown,
                // or denied storage permission, which prompts the user to enable it.
                FileUtil().saveBitmapToExternalStorage(mContext, bitmap, object : FileUtil.SaveCallback {
                    override fun onSuccess(filePath: String) = ToastUtils.showShort("已保存到相册")
                    override fun onFailure(error: String) = ToastUtils.showShort(error)
                    override fun onPermissionDenied() = ToastUtils.showShort("请先开启存储权限")
                })
            }
            .setOnShareListener {
                // The share panel takes a file path, so the code is written to the cache first.
                val file = File(mContext.cacheDir, "qrcode_${info.code}.png")
                // The file name comes from info.code, so sharing the same code again overwrites
                // the same cache file; share runs only if the PNG write returns true.
                if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) ShareUtil.shareImage(file.absolutePath)
            }
            .build()
            .show(bitmap)
    }


    /**
     * This runs on every resume, so nickname, avatar or role changes made on other screens show up
     * when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        //设置用户ID
        val int = SPUtils.getInstance().getInt("sp_key_user_id", -1)
        // With no stored ID the default of -1 is used, so the header reads "ID:-1".
        requireView().findViewById<TextView>(R.id.tvUserSub).text = "ID:$int"
        //加载用户基本信息
        val userJson = SPUtils.getInstance().getString("sp_key_user_info", "")
        // With no stored user JSON, the avatar, name and role request are all skipped, and only
        // the ID line set above is updated.
        if (userJson.isNotEmpty()){
            val userInfo = userJson.toPojo(UserInfo().javaClass)
            requireView().findViewById<ImageView>(R.id.ivPicture).loadAvatar(userInfo.avatar)
            requireView().findViewById<TextView>(R.id.tvUserName).text = userInfo.nickname
            // The role request depends on the stored user type (0 agent, 1 merchant, anything else
            // none), not on param2, which only chose the layout.
            when(SPUtils.getInstance().getInt("sp_key_user_type", -1)){
                0-> userOtherViewModel.agentInfo() //代理信息
                1-> userOtherViewModel.merchantInfo() //商户信息
                else ->{

                }
            }
        }
    }

    private fun initView() {
        initTab()
        initListener()
        // Only one role panel is built per view, so clicks and views exist for just that role.
        if (param2==0){
            initAgentLayout()
        }else{
            initBusinessLayout()
        }
    }

    //代理相关逻辑
    private fun initAgentLayout() {
        //默认代理
        //设置viewStub加载代理
        this.view?.findViewById<ViewStub>(R.id.vs_agent)?.let {
            it.visible()
        }?: run {
            requireView().findViewById<ViewStub>(R.id.vs_business).inflate()
        }
        // XUI corner rounding of 10dp with shadow elevation 0 and alpha 0f, so the panel gets
        // round corners but no shadow.
        requireView().findViewById<XUIRelativeLayout>(R.id.rl_agent_parent).
        setRadiusAndShadow(
            dp2px(10), 0, 0f)

        //我的代理解绑
        requireView().findViewById<View>(R.id.btn_unbind_agent).click {
            // The outcome arrives through unbindLD, which posts the unbind event on success.
            userOtherViewModel.unbind() //解绑
        }

        //会员VIP
        requireView().findViewById<View>(R.id.tv_agent_vip).click{
            ActivityUtils.startActivity(AgentMovieTicketActivity::class.java)
        }
        //开支
        requireView().findViewById<View>(R.id.tv_agent_expend).click{
        }
        //我的收益
        requireView().findViewById<View>(R.id.tv_agent_profit).click{
            // The agent QR code result reaches qrcodeLD, which shows it in ExpandQrcodeDialog.
            userOtherViewModel.agentQrcode() //获取二维码
        }

        //我的分享
        requireView().findViewById<View>(R.id.tv_agent_share).click{
            // Same app share action as the tvShareApp entry in initListener.
            ShareUtil.shareApp(this.mContext)
        }
    }

    //商户相关逻辑
    private fun initBusinessLayout() {
        //设置viewStub加载代理
        this.view?.findViewById<ViewStub>(R.id.vs_business)?.let {
            it.visible()
        }?: run {
            requireView().findViewById<ViewStub>(R.id.vs_business).inflate()
        }

        // 初始化自定义滚动条
        val customScrollbar = requireView().findViewById<CustomScrollBarView>(R.id.custom_scrollbar_business)
        // The view? lookup passes null to attachToView when the business scroll view is absent,
        // rather than throwing as requireView lookups would.
        customScrollbar.attachToView(view?.findViewById<HorizontalScrollView>(R.id.sv_business))

        requireView().findViewById<XUIRelativeLayout>(R.id.rl_business).
        setRadiusAndShadow(
            dp2px(10), 0, 0f)

        //商户解绑
        requireView().findViewById<View>(R.id.btn_unbind_business).click {
            // 调用解绑方法
            userOtherViewModel.unbind()
        }
        //会员VIP
        requireView().findViewById<View>(R.id.tv_business_vip).click{
            ActivityUtils.startActivity(BusinessMovieTicketActivity::class.java)
        }

        //二维码
        requireView().findViewById<View>(R.id.tv_business_qrcode).click{
            // The merchant code result goes to qrcodeLD, which opens the same QR dialog used for
            // agents.
            userOtherViewModel.merchantCode()
        }

        //收益
        requireView().findViewById<View>(R.id.tv_business_income).click{
            // The cast assumes the fragment's context is an Activity, and throws
            // ClassCastException otherwise.
            EmptyActivity.IntentHelper.start(this.mContext as Activity, "收益")
        }

        //核销
        requireView().findViewById<View>(R.id.tv_business_verification).click{
            // Starting the scan from the fragment with REQUEST_CODE routes its result back to this
            // fragment's onActivityResult.
            ScanActivity.start(this,REQUEST_CODE)
        }
        //票卷管理
        requireView().findViewById<View>(R.id.tv_business_ticket_management).click{
            ActivityUtils.startActivity(TicketManageActivity::class.java)
        }
        //核销管理
        requireView().findViewById<View>(R.id.tv_business_verification_management).click{
            ActivityUtils.startActivity(VerificationManagementActivity::class.java)
        }
        //我的拓展
        requireView().findViewById<View>(R.id.tv_business_my_expand).click{
            ActivityUtils.startActivity(WebViewExpandActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored even for a matching request code; otherwise only
        // REQUEST_CODE together with RESULT_OK is handled.
        data?:return
        if (requestCode==REQUEST_CODE&&resultCode== Activity.RESULT_OK){
                handleScanResult(data)
        }
    }

    /**
     * result_type 1 carries the scanned text in result_data and 2 means decoding failed; any other
     * type or missing extras does nothing.
     */
    private fun handleScanResult(data:Intent){
        data.extras?.let {b->
            if (b.getInt("result_type")==1){
                val result = b.getString("result_data")
                LogUtils.d("解析结果:$result")
                //请求到核销接口
                if (!result.isNullOrEmpty()&&result.length==20){
                    userOtherViewModel.merchantScan(result) //核销接口
                }
            }else if (b.getInt("result_type")==2) {
                LogUtils.d("解析二维码失败")
            }
        }
    }

    private fun initListener() {
        //大头像逻辑
        requireView().findViewById<View>(R.id.clTop).click {
        }

        //金币
        requireView().findViewById<View>(R.id.tvGold).clickLogin {
            // Same cast requirement as the income entry: the context must be an Activity.
            EmptyActivity.IntentHelper.start(this.mContext as Activity, "金币")
        }

        //兑换券
        requireView().findViewById<View>(R.id.tvTicket).clickLogin {
            ActivityUtils.startActivity(MovieTicketActivity::class.java)
        }

        //历史活动贡献
        requireView().findViewById<View>(R.id.tvContribute).clickLogin {
        }

        //邀请好友一起看剧
        requireView().findViewById<View>(R.id.tvInvitation).clickLogin {
        }

        //我的偏好 tv_preference
        requireView().findViewById<View>(R.id.tvPreference).clickLogin{
        }

        requireView().findViewById<View>(R.id.tvVipTicket).clickLogin{
            // Opens the same MovieTicketActivity as the tvTicket entry above.
            ActivityUtils.startActivity(MovieTicketActivity::class.java)
        }

        requireView().findViewById<View>(R.id.tvFeedback).clickLogin{
            ActivityUtils.startActivity(FeedbackActivity::class.java)
        }

        //分享
        requireView().findViewById<View>(R.id.tvShareApp).clickLogin{
            ShareUtil.shareApp(this.mContext)
        }
    }

    private fun initTab() {
        //初始化历史
        fragments.clear()
        for (title in titles) {
            fragments.add(HistoryFragment.newInstance(title))
        }

        val commonNavigator = CommonNavigator(mContext)

        commonNavigator.adapter = object :CommonNavigatorAdapter(){
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                scaleTransitionPagerTitleView.text = titles[index]

                // Tapping a tab only moves the pager; the indicator then follows through the page
                // change callback below.
                scaleTransitionPagerTitleView.setOnClickListener {
                    requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = index
                }
                return scaleTransitionPagerTitleView
            }

            // Fixed-size indicator bar, 16dp wide and 3dp high with 3dp rounded ends, offset 2
            // pixels from the bottom, in color_33.
            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = dp2px(3f).toFloat()
                linePagerIndicator.lineWidth = dp2px(16f).toFloat()
                linePagerIndicator.roundRadius = dp2px(3f).toFloat()
                linePagerIndicator.yOffset = 2f
                linePagerIndicator.setColors(ContextCompat.getColor(mContext,R.color.color_33))
                return linePagerIndicator
            }
        }

        requireView().findViewById<MagicIndicator>(R.id.magicIndicator).setNavigator(commonNavigator)

        // The three pager events are forwarded to the indicator by hand, so a swipe moves the tab
        // highlight as smoothly as a tap does.
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator).onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrollStateChanged(state)
            }
        })
        //设置适配器
        requireView().findViewById<ViewPager2>(R.id.viewPager).init(
            mContext,
            fragments,
            true,
            true
        )

        // A null outline provider stops the AppBarLayout from casting an elevation shadow, while
        // the collapsing toolbar keeps a rectangular outline from its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).outlineProvider = null
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).outlineProvider = ViewOutlineProvider.BOUNDS
        }

        // 初始化自定义滚动条
        val customScrollbar = requireView().findViewById<CustomScrollBarView>(R.id.customScrollbar)
        // Links the custom scrollbar to the horizontal svPerson row so it tracks that row's scroll
        // position.
        customScrollbar.attachToView(view?.findViewById<HorizontalScrollView>(R.id.svPerson))
    }
}
