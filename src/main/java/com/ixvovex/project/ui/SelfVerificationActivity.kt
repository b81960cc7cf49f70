/*
 * Shows a coupon redemption screen with a fixed business name, coupon name and price, a clock that
 * updates every second, and a confirm button. The clock runs through updateTimeRunnable on a
 * main-looper Handler: initClock posts it once, each run reposts itself one second later, and
 * onDestroy removes it. Confirming in the dialog dismisses it and finishes the activity.
 */
package com.ixvovex.project.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.dialog.CommonDialog
import com.ixvovex.project.util.SpannableStringBuilderUtil
import com.ixvovex.project.util.click
import top.renvaza.duanju.R
import java.util.Calendar

class SelfVerificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar
            .titleBar(findViewById<LinearLayout>(R.id.ll_parent))
            .init()
        findViewById<TitleBar>(R.id.title_bar).setLeftClickListener {
            finish()
        }

        initClock()

        findViewById<TextView>(R.id.tv_business_name).text = "过桥缘·过桥米线"

        findViewById<TextView>(R.id.tv_ticket_name).text = "人气番茄米线单品券抵扣金额"

        val price = "89.9"
        val priceSpan = SpannableString("￥$price")
        // Index 0 holds "￥", so the span runs from 1 to 1 + 4 = 5 and covers just "89.9". The
        // digits are drawn at 28dp, because the second argument true means dip, while the symbol
        // keeps the default size.
        priceSpan.setSpan(AbsoluteSizeSpan(28, true), 1, 1+price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tv_price).text = priceSpan


        findViewById<Button>(R.id.btn_confirm).click {
            CommonDialog.Builder(this)
                .setTitle("是否确认核销?")
                .setContent("确认核销后，此码作废，优惠券已经使用不可撤销、不可更改")
                .setCancelText("取消")
                .setConfirmText("确认")
                .setCancelable(true)
                .setDismissOnCancel(true)
                .setDismissOnConfirm(true)
                .setOnCancelListener {

                }
                .setOnConfirmListener {
                    this.finish()
                }
                .build()
                .show()
        }
    }

    /**
     * The Handler is bound to the main looper, so the runnable can update the clock TextView on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateTimeRunnable = object : Runnable {
        // Each run reads the current hour, minute and second, formats them through
        // SpannableStringBuilderUtil.getTime and reposts itself 1000 ms later. The chain continues
        // until removeCallbacks breaks it.
        override fun run() {
            // 获取当前时间
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)

            // 显示当前时间
            findViewById<TextView>(R.id.tv_clock).text = SpannableStringBuilderUtil.getTime(hour,minute,second)

            // 每隔一秒执行一次
            handler.postDelayed(this, 1000)
        }
    }


    private fun initClock() {
        // 启动定时任务
        handler.post(updateTimeRunnable)
    }

    private fun initEvent() {
    }

    /**
     * Removing the pending callback ends the self-reposting chain; otherwise the runnable would
     * keep updating the view after the activity is destroyed.
     */
    override fun onDestroy() {
        // 停止定时任务
        handler.removeCallbacks(updateTimeRunnable)
        super.onDestroy()
    }

    override fun setContentLayout() = top.renvaza.duanju.R.layout.activity_self_verification

}
