package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.viewmodel.UserViewModel
import top.renvaza.duanju.R

/**
 * 修改昵称: starts with the current nickname (extra intent_key_nickname). Saving sends it to the
 * server and, once saved, returns RESULT_OK with the new one as extra "nickname".
 */
class ChangeNicknameActivity : BaseActivity() {

    private val userViewModel: UserViewModel by lazy { UserViewModel() }

    override fun setContentLayout(): Int = R.layout.activity_change_nickname

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        val etNickname = findViewById<EditText>(R.id.et_nickname)
        etNickname.setText(intent.getStringExtra("intent_key_nickname"))
        findViewById<TitleBar>(R.id.title_bar).setTitle("修改昵称").setCenterTextBold(true)
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("保存") {
                override fun performAction(view: View) {
                    val nickname = etNickname.text.toString().trim()
                    if (nickname.isEmpty()) ToastUtils.showShort("请输入昵称") else userViewModel.updateUserInfo(nickname = nickname)
                }
            })
        userViewModel.userUpdateLD.observe(this, object : IStateObserver<String>() {

            override fun onDataEmpty() {
                setResult(RESULT_OK, Intent().putExtra("nickname", etNickname.text.toString().trim()))
                finish()
            }

            override fun onDataError(data: BaseResp<String>) {
                ToastUtils.showShort(data.msg)
            }
        })
    }
}
