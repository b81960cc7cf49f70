package com.ixvovex.project.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.UserInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.click
import com.ixvovex.project.view.CodeEditText
import com.ixvovex.project.viewmodel.UserViewModel
import top.renvaza.duanju.R

/**
 * Code step of changing the bound phone: sends an SMS code to the new number (extra
 * intent_key_phone_number), and six digits bind it (user/updateMobile). The stored profile is
 * then fetched again and both phone screens close.
 */
class ChangePhoneVerificationCodeActivity : BaseActivity() {

    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    private lateinit var phoneNumber: String

    /** 59 s before the code can be sent again; started when a send succeeds. */
    private val countDownTimer = object : CountDownTimer(59 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tv_resend_hint).text = "${millisUntilFinished / 1000} s 后可重新发送验证码"
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.tv_resend_hint).text = RESEND
        }
    }

    override fun setContentLayout(): Int = R.layout.activity_change_phone_verification_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        phoneNumber = intent.getStringExtra("intent_key_phone_number") ?: ""
        findViewById<TextView>(R.id.tv_subtitle).text = "验证码已发送至: $phoneNumber"
        findViewById<View>(R.id.iv_back).click { finish() }
        findViewById<TextView>(R.id.tv_resend_hint).click {
            if (findViewById<TextView>(R.id.tv_resend_hint).text.toString() == RESEND) send()
        }
        val etCode = findViewById<CodeEditText>(R.id.et_verification_code)
        etCode.doAfterTextChanged {
            if (it?.length == 6) {
                KeyboardUtils.hideSoftInput(etCode)
                userViewModel.updateMobile(phoneNumber, it.toString())
            }
        }

        userViewModel.sendLD.observe(this, object : IStateObserver<String>() {

            override fun onDataEmpty() {
                countDownTimer.start()
            }

            override fun onDataError(data: BaseResp<String>) {
                ToastUtils.showShort(data.msg)
            }
        })
        userViewModel.updateMobileLD.observe(this, object : IStateObserver<String>() {

            override fun onDataEmpty() {
                userViewModel.getPersonalInfo()
            }

            override fun onDataError(data: BaseResp<String>) {
                ToastUtils.showShort(data.msg)
                etCode.setText("")
            }
        })
        userViewModel.userLD.observe(this, object : IStateObserver<UserInfo>() {
            override fun onDataChange(data: UserInfo) {
                ToastUtils.showShort("手机号更换成功")
                ActivityUtils.finishActivity(NewPhoneNumberActivity::class.java)
                finish()
            }
        })
        send()
    }

    private fun send() {
        userViewModel.send(phoneNumber, "changemobile")
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {
        private const val RESEND = "重新发送验证码"
    }
}
