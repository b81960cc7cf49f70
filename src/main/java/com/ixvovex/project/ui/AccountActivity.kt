package com.ixvovex.project.ui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.UserInfo
import com.ixvovex.project.dialog.CommonDialog
import com.ixvovex.project.util.click
import com.ixvovex.project.util.toPojo
import com.ixvovex.project.viewmodel.UserViewModel
import top.renvaza.duanju.R

/**
 * 账号与安全: the bound phone (tap to change it), e-mail and WeChat, and deleting the account.
 */
class AccountActivity : BaseActivity() {

    private val userViewModel: UserViewModel by lazy { UserViewModel() }

    override fun setContentLayout(): Int = R.layout.activity_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        findViewById<View>(R.id.stv_phone).click { ActivityUtils.startActivity(NewPhoneNumberActivity::class.java) }
        findViewById<View>(R.id.stv_cancel_account).click {
            CommonDialog.Builder(this)
                .setTitle("注销账号")
                .setContent("注销后账号的所有信息将被清除且无法恢复，确定要注销吗？")
                .setConfirmText("确认注销")
                .setOnConfirmListener { userViewModel.userDel() }
                .build().show()
        }
        userViewModel.userDelLD.observe(this, SettingActivity.restartObserver())
    }

    /** Read again on each return, so a changed phone number shows at once. */
    override fun onResume() {
        super.onResume()
        val userJson = SPUtils.getInstance().getString("sp_key_user_info", "")
        val userInfo = if (userJson.isEmpty()) UserInfo() else userJson.toPojo(UserInfo::class.java)
        findViewById<SuperTextView>(R.id.stv_phone).setRightString(userInfo.formattedMobile.ifEmpty { "未绑定" })
        findViewById<SuperTextView>(R.id.stv_email).setRightString(userInfo.email.ifEmpty { "未绑定" })
        findViewById<SuperTextView>(R.id.stv_wx).setRightString(if (userInfo.wechat == 1) "已绑定" else "未绑定")
    }
}
