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
 * 个性签名: starts with the current bio (extra intent_key_bio). Saving sends it to the server and,
 * once saved, returns RESULT_OK with the new one as extra "signature".
 */
class ChangeSignatureActivity : BaseActivity() {

    private val userViewModel: UserViewModel by lazy { UserViewModel() }

    override fun setContentLayout(): Int = R.layout.activity_change_signature

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        val etSignature = findViewById<EditText>(R.id.et_signature)
        etSignature.setText(intent.getStringExtra("intent_key_bio"))
        findViewById<TitleBar>(R.id.title_bar).setTitle("个性签名").setCenterTextBold(true)
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("保存") {
                override fun performAction(view: View) {
                    val signature = etSignature.text.toString().trim()
                    if (signature.isEmpty()) ToastUtils.showShort("请输入个性签名") else userViewModel.updateUserInfo(bio = signature)
                }
            })
        userViewModel.userUpdateLD.observe(this, object : IStateObserver<String>() {

            override fun onDataEmpty() {
                setResult(RESULT_OK, Intent().putExtra("signature", etSignature.text.toString().trim()))
                finish()
            }

            override fun onDataError(data: BaseResp<String>) {
                ToastUtils.showShort(data.msg)
            }
        })
    }
}
