/*
 * Wraps the account network calls for two account kinds, agent and merchant. Each method hands its
 * service call to executeResp from BaseRepository, along with a StateLiveData that receives the
 * outcome. The login and unbind calls also write tokens and the account kind to SPUtils when the
 * response reports success. Code that reads those keys therefore sees values from the most recent
 * successful call. The other methods only build a parameter map and forward the call.
 */
package com.ixvovex.project.repository

import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.bean.AgentInfo
import com.ixvovex.project.bean.MerchantInfo
import com.ixvovex.project.bean.QrcodeInfo
import com.ixvovex.project.bean.TokenInfo
import com.ixvovex.project.bean.UserLoginInfo
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.util.toJson

class UserOtherRepo : BaseRepository() {

    /**
     * 登录，0:代理，1：商户
     */
    suspend fun otherLogin(params: HashMap<String, Any>, loginType: Int = 0, stateLiveData: StateLiveData<UserLoginInfo>) {
        executeResp({
            // A loginType of 0 selects agentLogin, and any other value, such as 1 or 2, selects
            // merchantLogin.
            val loginVT = if (loginType != 0) service.merchantLogin(params) else service.agentLogin(params)
            loginVT.also {
                if (it.isSuccess()) {
                    val data = it.data
                    SPUtils.getInstance().apply {
                        // Tokens and profile JSON are written only when data is present; agent and
                        // merchant are nullable, so one of them may be stored as null.
                        if (data != null) {
                            put("sp_key_access_token", data.token.access_token)
                            put("sp_key_refresh_token", data.token.refresh_token)
                            put("sp_key_user_info", data.user.toJson())
                            put("sp_key_user_agent", data.agent?.toJson())
                            put("sp_key_user_business", data.merchant?.toJson())
                        }
                    }
                    // The account kind is stored whenever the response succeeds, even if data is
                    // null. The raw loginType is stored, so passing 2 logs in as a merchant but
                    // records 2.
                    SPUtils.getInstance().put("sp_key_user_type", loginType)
                }
            }
        }, stateLiveData)
    }

    /**
     * 发送验证码
     */
    suspend fun send(phoneNumber: String, stateLiveData: StateLiveData<String>) {
        // Uses the same "mobile" key that agentCheckCaptcha and setNewPassword send.
        val params = HashMap<String, Any>()
        params["mobile"] = phoneNumber
        executeResp({
            service.send(params)
        }, stateLiveData)
    }

    /**
     * 代理校验验证码
     */
    suspend fun agentCheckCaptcha(phoneNumber: String, captcha: String, stateLiveData: StateLiveData<String>) {
        val params = HashMap<String, Any>()
        params["mobile"] = phoneNumber
        params["captcha"] = captcha
        executeResp({
            service.agentCheckCaptcha(params)
        }, stateLiveData)
    }

    /**
     * 设置新密码，0：代理，1：商户
     */
    suspend fun setNewPassword(password: String, confirm_password: String, mobile: String, captcha: String, loginType: Int = 0, stateLiveData: StateLiveData<String>) {
        val params = HashMap<String, Any>()
        params["password"] = password
        params["confirm_password"] = confirm_password
        params["mobile"] = mobile
        params["captcha"] = captcha
        executeResp({
            // Branches the same way as otherLogin: 0 selects the agent endpoint, and every other
            // value selects the merchant endpoint.
            if (loginType == 0) service.agentChangePassword(params) else service.merchantChangePassword(params)
        }, stateLiveData)
    }

    /**
     * 解除绑定
     */
    suspend fun unbind(stateLiveData: StateLiveData<TokenInfo>) {
        executeResp(
            {
                service.unbind().also {
                    if (it.isSuccess()) {
                        SPUtils.getInstance().apply {
                            // The !! means a successful response that has no data throws here
                            // instead of saving the tokens.
                            put("sp_key_access_token", it.data!!.access_token)
                            put("sp_key_refresh_token", it.data!!.refresh_token)
                        }
                        // Stores -1, a value neither login branch writes when it is called with 0
                        // or 1.
                        SPUtils.getInstance().put("sp_key_user_type", -1)
                    }
                }
            }, stateLiveData
        )
    }

    /**
     * 代理信息
     */
    suspend fun agentInfo(stateLiveData: StateLiveData<AgentInfo>) {
        executeResp({
            // Passes the service response through unchanged, with no local caching.
            service.agentInfo()
        }, stateLiveData)
    }

    /**
     * 商户关联代理信息
     */
    suspend fun merchantAgentInfo(stateLiveData: StateLiveData<MerchantInfo>) {
        executeResp({
            service.merchantAgentInfo()
        }, stateLiveData)
    }


    /**
     * 代理二维码
     */
    suspend fun agentCode(stateLiveData: StateLiveData<QrcodeInfo>) {
        executeResp({
            service.agentCode()
        }, stateLiveData)
    }

    /**
     * 商户二维码
     */
    suspend fun merchantCode(stateLiveData: StateLiveData<QrcodeInfo>) {
        executeResp({
            service.merchantCode()
        }, stateLiveData)
    }


}
