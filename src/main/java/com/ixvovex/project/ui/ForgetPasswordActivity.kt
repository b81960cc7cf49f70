/*
 * Collects a phone number for password recovery and hands it, together with the login type passed
 * in by LoginActivity, to VerificationCodeActivity.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.util.click
import kotlinx.android.synthetic.main.activity_forget_password.*

/**
 * 忘记密码
 */
class ForgetPasswordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    private fun initEvent() {
        btn_login.click {
            val string = et_username.text.toString()
            // Defaults to -1 when the launching screen gave no login type; the value is forwarded
            // unchanged.
            val loginType = intent.getIntExtra("INTENT_KEY_LOGIN_TYPE", -1)
            // Only the length is checked, so any 11-character input proceeds; any other length
            // shows a toast and stays here.
            if (string.length == 11) {
                ActivityUtils.startActivity(Intent(this, VerificationCodeActivity::class.java)
                        .putExtra("intent_key_phone_number", string)
                        .putExtra("INTENT_KEY_LOGIN_TYPE", loginType)
                )
            } else {
                ToastUtils.showShort("请输入正确的手机号")
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()
    }

    override fun setContentLayout(): Int {
        return top.renvaza.duanju.R.layout.activity_forget_password

    }
}
