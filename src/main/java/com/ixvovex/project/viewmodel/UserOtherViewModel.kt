/*
 * Exposes login, password, profile, QR code and coupon scan actions to the UI. Each public method
 * launches a coroutine in viewModelScope, which is cancelled when the ViewModel is cleared, and
 * passes a repository call the StateLiveData field that the screen observes. No method returns a
 * value, so results arrive only through those fields. The agent and merchant QR code requests both
 * write to qrcodeLD.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.AgentInfo
import com.ixvovex.project.bean.MerchantInfo
import com.ixvovex.project.bean.QrcodeInfo
import com.ixvovex.project.bean.TokenInfo
import com.ixvovex.project.bean.UploadFileResp
import com.ixvovex.project.bean.UserLoginInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.CommonRepo
import com.ixvovex.project.repository.MerchantRepo
import com.ixvovex.project.repository.UserOtherRepo
import java.io.File
import kotlinx.coroutines.launch

/**
 * 类的描述: 个人信息（邮箱、手机号登录等信息）
 */
class UserOtherViewModel : BaseViewModel() {
    /**
     * Login, unbind, captcha, password, profile and QR code calls go to this repository; only the
     * coupon scan uses merchantRepo.
     */
    internal val userRepo = UserOtherRepo()
    internal  val merchantRepo = MerchantRepo()
    private val commonRepo = CommonRepo()
    //    邮箱或手机号登录
    val userLD = StateLiveData<UserLoginInfo>()
    val unbindLD = StateLiveData<TokenInfo>()
    val verifyLD = StateLiveData<String>()
    val setNewPasswordLD = StateLiveData<String>()
    val agentInfoLD = StateLiveData<AgentInfo>()
    val merchantInfoLD = StateLiveData<MerchantInfo>()
    val qrcodeLD = StateLiveData<QrcodeInfo>()
    val merchantScanLD = StateLiveData<String>()

    fun uploadFile(path: String) {
        viewModelScope.launch {
            // This StateLiveData is created for each call and is not stored in a field, so
            // observers of this ViewModel do not see upload state.
            val file = StateLiveData<UploadFileResp>()
            commonRepo.uploadFile(File(path),file).isSuccess()
        }
    }

    /**
     *  邮件或手机号登录
     * @param username 邮箱或手机号
     * @param password 密码
     * @param loginType 登录类型
     */
    fun otherLogin(
        username: String,
        password: String,
        loginType: Int = 0
    ) {
        viewModelScope.launch {
            // Only the credentials go into the map; loginType is passed to the repository as a
            // separate argument.
            val params = java.util.HashMap<String, Any>()
            params["username"] = username
            params["password"] = password
            userRepo.otherLogin(params, loginType, userLD)
        }
    }

    fun unbind() {
        viewModelScope.launch {
            userRepo.unbind(unbindLD)
        }
    }

    /**
     *  验证验证码
     * @param phoneNumber 手机号
     * @param captcha 验证码
     */
    fun agentCheckCaptcha(phoneNumber: String, captcha: String) {
        viewModelScope.launch {
            // The outcome goes to verifyLD. Nothing here links it to setNewPassword, which is
            // given the mobile and captcha again.
            userRepo.agentCheckCaptcha(phoneNumber, captcha, verifyLD)
        }
    }

    /**
     *  修改新密码
     *  password 新密码
     *  confirm_password 确认密码
     *  mobile 手机号
     *  captcha 验证码
     *  loginType 登录类型
     */
    fun setNewPassword(
        password: String,
        confirm_password: String,
        mobile: String,
        captcha: String,
        loginType: Int
    ) {
        viewModelScope.launch {
            userRepo.setNewPassword(
                password,
                confirm_password,
                mobile,
                captcha,
                loginType,
                setNewPasswordLD
            )
        }
    }
    /**
     * 查询代理商信息
     */
    fun agentInfo( ) {
        viewModelScope.launch {
            userRepo.agentInfo( agentInfoLD)
        }
    }
    /**
     * 查询商家信息
     */
    fun merchantInfo( ) {
        viewModelScope.launch {
            userRepo.merchantAgentInfo( merchantInfoLD)
        }
    }
    /**
     * 代理获取二维码
     */
    fun agentQrcode( ) {
        viewModelScope.launch {
            // Shares qrcodeLD with merchantCode, so the screen reads either kind of QR code from
            // the same field.
            userRepo.agentCode( qrcodeLD)
        }
    }
    /**
     * 商家获取二维码
     */
    fun merchantCode( ) {
        viewModelScope.launch {
            userRepo.merchantCode( qrcodeLD)
        }
    }

    /**
     * 商家扫描优惠券核销码
     */
    fun merchantScan(couponCode: String) {
        viewModelScope.launch {
            val params = java.util.HashMap<String, Any>()
            // The repository receives the scanned code under this key.
            params["coupon_consumption_code"] = couponCode
            merchantRepo.merchantScan( params,merchantScanLD)
        }
    }

}
