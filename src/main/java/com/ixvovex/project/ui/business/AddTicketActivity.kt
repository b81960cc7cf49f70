/*
 * Runs the multi-step ticket creation screen. On creation it styles the status bar and title bar,
 * adds AddTicketInformationFragment into R.id.fl on the back stack, and passes a nonzero coupon id
 * extra into the shared TicketManageViewModel. The title bar's back button and the system back key
 * behave the same way: they pop fragment steps until only the first step is left, then finish the
 * activity.
 */
package com.ixvovex.project.ui.business

import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.viewmodel.TicketManageViewModel
import top.renvaza.duanju.R

class AddTicketActivity : BaseActivity() {
    /**
     * This is scoped to the activity, so fragments that use activityViewModels get this same
     * instance.
     */
    private val ticketManageViewModel by viewModels<TicketManageViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this, false).fitsSystemWindows(true).fullScreen(true).statusBarDarkFont(true).statusBarColor(R.color.white)
            .init()
        findViewById<TitleBar>(R.id.title_bar).setCenterTextBold(true).setLeftClickListener { v ->
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
        supportFragmentManager.beginTransaction().add(R.id.fl, AddTicketInformationFragment()).addToBackStack(null)
            .commit()
    }

    private fun initData() {
        // A missing extra reads as 0, so an id of 0 is treated as absent and never stored.
        val intExtra = intent.getIntExtra("intent_key_coupon_id",0)
        if (intExtra!=0){
            ticketManageViewModel.setCouponVipId(intExtra.toString())
        }
    }

    private fun initEvent() {
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_add_ticket
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
