/*
 * Handles the SMS code step for two flows, chosen by the login type extra. With -1, the six-digit
 * code logs the user in; otherwise the code is checked for a password reset and then passed on to
 * SetNewPasswordActivity. onCreate runs initView, initEvent and initData in that order, so the
 * countdown timer exists before any observer or click can start it. Typing six characters submits
 * the code, and a rejected code clears the box. A new code can be requested only after the
 * countdown has run out.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.UserLoginInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.click
import com.ixvovex.project.view.CodeEditText
import com.ixvovex.project.viewmodel.UserOtherViewModel
import com.ixvovex.project.viewmodel.UserViewModel
import top.renvaza.duanju.R

/**
 * 验证码页面
 */
class VerificationCodeActivity : BaseActivity() {

    val userViewModel = UserViewModel()
    val userOtherViewModel = UserOtherViewModel()

    lateinit var phoneNumber: String
    lateinit var verifyCode: String // 验证码
    /**
     * A value of -1 selects the SMS login flow; any value of 0 or more selects the password-reset
     * flow, both in sendMsg and in verifyCode.
     */
    var loginType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        loginType = intent.getIntExtra("INTENT_KEY_LOGIN_TYPE", -1)
        // A missing extra leaves an empty number, which is still shown in the subtitle and sent
        // with the request.
        phoneNumber = intent.getStringExtra("intent_key_phone_number") ?: ""
        findViewById<TextView>(R.id.tv_subtitle).text = "验证码已发送至: $phoneNumber"
        sendMsg()

        // The countdown starts only when the send request reports empty data, which this screen
        // takes as the code having been sent.
        userViewModel.sendLD.observe(this, object : IStateObserver<String>() {
            override fun onDataEmpty() {
                super.onCompleted()
                countDownTimer.start()
            }
        })

        userViewModel.smsLgoinLD.observe(this, object : IStateObserver<UserLoginInfo>() {
            override fun onDataChange(data: UserLoginInfo) {
                super.onDataChange(data)
                // Finishes the activities above MainActivity but keeps MainActivity itself, so the
                // user lands there after logging in.
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }

            override fun onDataError(data: BaseResp<UserLoginInfo>) {
                ToastUtils.showShort(data.msg)
                // Clearing the box lets the user type a new code; the watcher ignores the
                // now-empty text because it submits only at length 6.
                findViewById<CodeEditText>(R.id.et_verification_code).setText("")
            }
        })

        userOtherViewModel.verifyLD.observe(this, object : IStateObserver<String>() {
            override fun onDataEmpty() {
                super.onDataEmpty()
                // Closes the screens above LoginActivity while keeping it, then opens the
                // new-password screen with the type, the phone number and the code just checked.
                ActivityUtils.finishToActivity(LoginActivity::class.java, false)
                ActivityUtils.startActivity(
                    Intent(mContext, SetNewPasswordActivity::class.java)
                        .putExtra("INTENT_KEY_LOGIN_TYPE", loginType)
                        .putExtra("intent_key_phone_number", phoneNumber)
                        .putExtra("intent_key_phone_captcha", verifyCode)
                )
            }

            override fun onError(error: Throwable?, errorStr: String) {
                super.onError(error, errorStr)
                ToastUtils.showShort(errorStr)
                findViewById<CodeEditText>(R.id.et_verification_code).setText("")
            }

            override fun onDataError(data: BaseResp<String>) {
                super.onDataError(data)
                ToastUtils.showShort(data.msg)
                findViewById<CodeEditText>(R.id.et_verification_code).setText("")
            }
        })
    }

    /**
     * Picks the SMS purpose from loginType: a value of 2 sends resetpwd, and -1 sends mobilelogin.
     */
    private fun sendMsg() {
        //如果是重置密码传 resetpwd
        //如果是登录传 mobilelogin
        userViewModel.send(phoneNumber, if (loginType > -1) "resetpwd" else "mobilelogin")
    }

    private fun initEvent() {
        ImmersionBar.with(this)
            .titleBar(findViewById<ImageView>(R.id.iv_back)).init()

        // Builds the 59-second timer with one-second ticks but does not start it; it starts later,
        // from the send response or from a resend tap.
        startCountDown(59 * 1000, 1000)

        findViewById<ImageView>(R.id.iv_back).click {
            finish()
        }

        findViewById<TextView>(R.id.tv_resend_hint).click {
            // The hint holds exactly this string only after onFinish, so taps during the countdown
            // do nothing.
            if (findViewById<TextView>(R.id.tv_resend_hint).text.toString() == "重新发送验证码") {
                sendMsg()
                countDownTimer.start()
            }
        }
    }

    /**
     * Assigned in initEvent, which runs before initData and onDestroy use it; reading it before
     * that assignment would throw.
     */
    private lateinit var countDownTimer: CountDownTimer

    private fun startCountDown(millisInFuture: Long, countDownInterval: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 58,400 ms left is shown as 58 s.
                val seconds = millisUntilFinished / 1000
                SpanUtils
                    .with(findViewById(R.id.tv_resend_hint))
                    .append("$seconds s")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_33))
                    .append(" 后可重新发送验证码")
                    .setForegroundColor(Color.parseColor("#99333333"))
                    .create()
            }

            override fun onFinish() {
                SpanUtils
                    .with(findViewById(R.id.tv_resend_hint))
                    .append("重新发送验证码")
                    .setForegroundColor(Color.parseColor("#ff333333"))
                    .create()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so that they no longer write to the hint after the screen is gone.
        countDownTimer.cancel()
    }

    private fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()

        findViewById<CodeEditText>(R.id.et_verification_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Submits only at exactly six characters, so each completed entry sends one
                // request and shorter edits are ignored.
                if (s != null && s.length == 6) {
                    KeyboardUtils.hideSoftInput(findViewById<CodeEditText>(R.id.et_verification_code) as View)
                    verifyCode(s.toString())
                }
            }
        })
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_verification_code
    }

    /**
     * 输入框满足6位后调用
     */
    private fun verifyCode(code: String) {
        // Stored so that the reset flow can forward the code to SetNewPasswordActivity after the
        // check succeeds.
        verifyCode = code
        if (loginType == -1) {
            userViewModel.smsLogin(phoneNumber, code)
        } else {
            userOtherViewModel.agentCheckCaptcha(phoneNumber, code)
        }
    }
}
