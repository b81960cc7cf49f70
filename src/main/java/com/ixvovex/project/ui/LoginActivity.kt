/*
 * Signs a user in with an account and password through UserOtherViewModel and reports the outcome.
 * A button press validates the fields and the agreement checkbox, then calls otherLogin with the
 * login type taken from the launching intent. The userLD observer either broadcasts a ROLE_BIND
 * MessageEvent carrying that type over EventBus and closes the login screen, or shows the error
 * message. The same login type is passed on to ForgetPasswordActivity.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.utils.XToastUtils
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.UserLoginInfo
import com.ixvovex.project.bean.event.MessageEvent
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.AgreementUtils
import com.ixvovex.project.util.click
import com.ixvovex.project.viewmodel.UserOtherViewModel
import kotlinx.android.synthetic.main.activity_login.*
import org.greenrobot.eventbus.EventBus
import top.renvaza.duanju.R

/**
 * 登录页
 */
class LoginActivity : BaseActivity() {

    /**
     * Set from the intent in initData, which runs after initEvent; the click handlers read it only
     * when tapped, so they see the intent value.
     */
    var loginType = 0
    private val userOtherViewModel: UserOtherViewModel by lazy { UserOtherViewModel() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        loginType = intent.getIntExtra("INTENT_KEY_LOGIN_TYPE", -1)
        userOtherViewModel.userLD.observe(this, object : IStateObserver<UserLoginInfo>() {
            override fun onDataChange(data: UserLoginInfo) {
                // Subscribers on the default EventBus receive the login type, so they can tell
                // which kind of login just finished.
                EventBus.getDefault().post(MessageEvent(MessageEvent.ROLE_BIND, "", loginType))
                // Closes LoginActivity by class through ActivityUtils rather than calling finish
                // on this instance alone.
                ActivityUtils.finishActivity(LoginActivity::class.java)
            }

            override fun onError(error: Throwable?, errorStr: String) {
                ToastUtils.showShort(errorStr)
            }

            override fun onDataError(data: BaseResp<UserLoginInfo>) {
                super.onDataError(data)
                ToastUtils.showShort(data.msg)
            }
        })
    }

    private fun initEvent() {
        btn_login.click {
            // The checks run in order, so only the first problem is shown: empty account, then
            // empty password, then unchecked agreement.
            if (et_username.text.toString().isEmpty()) {
                XToastUtils.warning("请输入帐号")
            } else if (et_password.text.toString().isEmpty()) {
                XToastUtils.warning("请输入密码")
            } else if (cb_agreement.isChecked.not()) {
                XToastUtils.warning("请先勾选用户协议")
            } else {
                KeyboardUtils.hideSoftInput(this)
                userOtherViewModel.otherLogin(
                        et_username.text.toString(),
                        et_password.text.toString(),
                        this@LoginActivity.loginType
                )
            }
        }
        tv_forget_password.click {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            intent.putExtra("INTENT_KEY_LOGIN_TYPE", loginType)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun initView() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()
        tv_agreement.text = AgreementUtils.getAgreementContent(this)
        // LinkMovementMethod lets the clickable spans in the agreement text receive taps; without
        // it the links are drawn but do nothing.
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        toRegisterLink()
        // Needed for the same reason, so the span built in toRegisterLink responds to taps.
        tv_to_register.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toRegisterLink() {
        // Builds the text from two parts; setClickSpan and setForegroundColor act on the last
        // appended part, so only 去注册 is clickable and colored.
        SpanUtils.with(tv_to_register)
                .append("没有帐号，")
                .append("去注册")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(v: View) {
                        ToastUtils.showShort("去注册")
                    }
                }).setForegroundColor(ContextCompat.getColor(this, R.color.color_FF94B8))
                .create()
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_login

    }
}
