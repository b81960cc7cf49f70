/*
 * Lets the user set a new password after phone verification. The confirm button checks both
 * password fields locally, then sends them to UserOtherViewModel.setNewPassword together with the
 * phone number, captcha and login type from the launching intent. The result returns through
 * setNewPasswordLD, which onCreate observes before any click can happen. Errors become toasts, and
 * an empty-data reply counts as success.
 */
package com.ixvovex.project.ui

import android.os.Bundle
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils.showShort
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.click
import com.ixvovex.project.viewmodel.UserOtherViewModel
import kotlinx.android.synthetic.main.activity_set_new_password.*
import top.renvaza.duanju.R

class SetNewPasswordActivity : BaseActivity() {

    override fun setContentLayout() = R.layout.activity_set_new_password
    /**
     * Created by a direct constructor call, one per activity object; initData observes and
     * initEvent calls this same instance.
     */
    val userOtherViewModel: UserOtherViewModel = UserOtherViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        btn_confirm.click {
            if (isPasswordValid()) {

                // Missing extras become empty strings and are sent as they are; the login type
                // defaults to 0.
                val phoneNumber = intent.getStringExtra("intent_key_phone_number") ?: ""
                val verifyCode = intent.getStringExtra("intent_key_phone_captcha") ?: ""

                userOtherViewModel.setNewPassword(
                    et_password.text.toString(),
                    et_password_again.text.toString(),
                    phoneNumber,
                    verifyCode,
                    intent.getIntExtra("INTENT_KEY_LOGIN_TYPE", 0)
                )
            }
        }
        iv_back.click {
            finish()
        }
    }

    /**
     * 密码输入是否有效
     */
    private fun isPasswordValid(): Boolean {
        KeyboardUtils.hideSoftInput(this)

        val pwd = et_password.text.toString()
        val pwdAgain = et_password_again.text.toString()

        if (pwd.isEmpty()) {
            showShort("请输入旧密码")
            return false
        }

        if (pwdAgain.isEmpty()) {
            showShort("请输入新密码")
            return false
        }

        // Only the second entry's length is checked; the equality test below then forces the first
        // to match. For example, "12345" twice fails here, while "123456" and "123457" fail on
        // mismatch.
        if (pwdAgain.length < 6) {
            showShort("密码长度不能小于6位")
            return false
        }

        if (pwdAgain != pwd) {
            showShort("两次密码输入不一致")
            return false
        }

        return true
    }

    private fun initData() {
        userOtherViewModel.setNewPasswordLD.observe(this, object : IStateObserver<String>() {
            override fun onDataError(data: BaseResp<String>) {
                super.onDataError(data)
                showShort(data.msg)
            }

            override fun onError(error: Throwable?, errorStr: String) {
                super.onError(error, errorStr)
                showShort(errorStr)
            }

            // Success arrives as a response with no data, so the screen confirms with a toast and
            // closes.
            override fun onDataEmpty() {
                super.onDataEmpty()
                showShort("密码设置成功")
                finish()
            }
        })
    }

    private fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }
}
