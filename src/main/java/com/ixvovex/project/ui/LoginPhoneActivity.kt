/*
 * Shows the phone login screen, which offers two sign-in paths, and both require the agreement
 * checkbox to be ticked. The phone path checks the typed number against an eleven-digit pattern.
 * It then hands the number to VerificationCodeActivity under the extra key
 * intent_key_phone_number. The WeChat path asks ShareSDK for the user's profile and passes its
 * fields to userViewModel.wxLogin. The screen closes when wxLoginLD later reports success.
 * onCreate sets up views first, then click handlers, then the LiveData observer.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.utils.XToastUtils
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.util.AgreementUtils
import com.ixvovex.project.util.click
import com.ixvovex.project.viewmodel.UserViewModel

import top.renvaza.duanju.R

class LoginPhoneActivity : BaseActivity(){

    /**
     * Created on first use and shared by the WeChat callback and the observer in initData; it is
     * built directly rather than through a ViewModelProvider.
     */
    val userViewModel by lazy { UserViewModel() }

    override fun setContentLayout(): Int = R.layout.activity_login_phone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        // With the activity as lifecycle owner, a result posted while the screen is stopped
        // arrives on resume; only a successful result closes the screen, any other leaves it open
        // without a message.
        userViewModel.wxLoginLD.observe(this){
            if(it.isSuccess){
                XToastUtils.warning("登录成功")
                finish()
            }
        }
    }

    private fun initEvent() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        //微信登录
        findViewById<ImageView>(R.id.iv_wechat).click {
            // Checked before the client test so no authorization starts until the user has
            // accepted the agreement.
            val isChecked = findViewById<CheckBox>(R.id.cb_agreement).isChecked
            if(!isChecked) {
                XToastUtils.warning("请先勾选用户协议")
                return@click
            }
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            // The block gets b true only when ShareSDK finds a usable WeChat client; otherwise a
            // toast asks the user to install it.
            platform.isClientValid {b ->
                if (b) {
                    platform.setPlatformActionListener(object : PlatformActionListener {
                        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                            LogUtils.d("wechat","onComplete $i $platform $hashMap")
                            // Each field is read by key from the profile map; a missing key
                            // becomes the string "null" rather than a Kotlin null, because
                            // toString is called on a nullable value.
                            userViewModel.wxLogin(
                                hashMap["openid"].toString(),
                                hashMap["unionid"].toString(),
                                hashMap["nickname"].toString(),
                                hashMap["headimgurl"].toString(),
                                hashMap["sex"].toString()
                            )
                        }

                        // Errors and cancels are only logged, so the user stays on this screen
                        // with no feedback.
                        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                            LogUtils.d("wechat","onError $i $platform $throwable")
                        }

                        override fun onCancel(platform: Platform, i: Int) {
                            LogUtils.d("wechat","onCancel $i $platform")
                        }
                    })
                    platform.SSOSetting(false)  //设置false表示使用SSO授权方式
                    platform.showUser(null) //授权并获取用户信息
                }else{
                    XToastUtils.warning("微信客户端不可用,请安装微信客户端后重试")
                }
            }
        }

        //验证码登录
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            // 手机号码验证
            val phoneNumber = findViewById<EditText>(R.id.et_username).text.toString().trim()
            // The pattern needs exactly 11 digits, a leading 1 and a second digit from 3 to 9:
            // 13000000000 passes, while 12000000000 or a 10-digit entry fails; the input was
            // already trimmed, so surrounding spaces do not count.
            if (!isValidPhoneNumber(phoneNumber)) {
                XToastUtils.warning("请输入有效的11位手机号")
                return@setOnClickListener
            }

            // 服务协议验证
            val isAgreementChecked = findViewById<CheckBox>(R.id.cb_agreement).isChecked

            // Checked after the number, so an invalid number is reported first even when the box
            // is unticked.
            if (!isAgreementChecked) {
                XToastUtils.warning("请先勾选用户协议")
                return@setOnClickListener
            }

            //跳转到验证码界面
            ActivityUtils.startActivity(
                Intent(this, VerificationCodeActivity::class.java).apply {
                    putExtra("intent_key_phone_number", phoneNumber)
                }
            )
        }
    }

    // 手机号码格式验证
    private fun isValidPhoneNumber(phone: String): Boolean {
        return phone.matches(Regex("^1[3-9]\\d{9}$"))
    }

    private fun initView() {
        // 加载协议内容
        findViewById<TextView>(R.id.tv_agreement).apply {
            text = AgreementUtils.getAgreementContent(this@LoginPhoneActivity)
            // LinkMovementMethod makes clickable spans in the agreement text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
        bar.fitsSystemWindows(true) // 解决状态栏和布局重叠问题
        // The two settings above take effect only once init is called.
        bar.init()
    }

}
