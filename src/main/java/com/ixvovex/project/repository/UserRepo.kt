/*
 * A repository for account and profile actions. Each method builds a request map, calls the
 * matching `service` call inside `executeResp`, and hands that call the caller's `StateLiveData`.
 * The default `SPUtils` store holds the shared session state. SMS and WeChat login write the
 * access token, refresh token, user id and user JSON to it. Logout and account deletion blank
 * those same keys, and most request builders read `sp_key_user_id` back from it. A call's result
 * depends on which login or logout ran last.
 */
package com.ixvovex.project.repository

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.FeedbackInfo
import com.ixvovex.project.bean.HistoryVideoInfo
import com.ixvovex.project.bean.UserInfo
import com.ixvovex.project.bean.UserLoginInfo
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.util.toJson

/**
 * Stateless apart from what it inherits from `BaseRepository`. All persistent state lives in
 * `SPUtils` under the `sp_key_*` keys.
 */
class UserRepo : BaseRepository() {
//自动注册
    suspend fun autoReg(stateLiveData: StateLiveData<UserInfo>): BaseResp<UserInfo> =
        executeResp({
            service.autoReg()
        }, stateLiveData)
//个人信息
    suspend fun getPersonal(stateLiveData: StateLiveData<UserInfo>): BaseResp<UserInfo> =
        executeResp({
            var response = service.userinfo()
            // Only a successful response overwrites the cached user JSON. A failed call leaves the
            // previous cache in place.
            if (response.isSuccess()){
                LogUtils.d("getPersonalInfo", response.data)
                SPUtils.getInstance().put("sp_key_user_info", response.data!!.toJson())
            }
            // The lambda's last expression is the response itself, so `executeResp` sees the same
            // object whether or not caching happened.
            response
        }, stateLiveData)
//发送短信
    suspend fun send(params:HashMap<String,Any>,stateLiveData: StateLiveData<String>) {
        executeResp({
          service.send(params)
        }, stateLiveData)
    }
//手机号登陆
    suspend fun smsLogin(phoneNumber:String,captcha:String,stateLiveData: StateLiveData<UserLoginInfo>) {
        val params: HashMap<String, Any> = HashMap()
        params["mobile"] = phoneNumber
        params["captcha"] = captcha
        // `SPUtils.getInt` returns -1 when the key is absent. A first-time or logged-out user
        // therefore sends `user_id` -1.
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")
        executeResp({
            var response =  service.smsLogin(params)
            if(response.isSuccess()){
                // Both login methods write the same four keys in the same order. The most recent
                // successful login overwrites any earlier session.
                SPUtils.getInstance().put("sp_key_access_token",response.data!!.token.access_token)
                SPUtils.getInstance().put("sp_key_refresh_token",response.data!!.token.refresh_token)
                SPUtils.getInstance().put("sp_key_user_id",response.data!!.user.id)
                // The user object is stored as JSON, the same format `getPersonal` writes under
                // this key.
                SPUtils.getInstance().put("sp_key_user_info", response.data!!.user.toJson())
            }
            response
        }, stateLiveData)
    }
//微信登陆
    suspend fun wxLogin(openid: String,unionid: String,nickname: String,avatar: String,gender: String,stateLiveData: StateLiveData<UserLoginInfo>) {
        val params: HashMap<String, Any> = HashMap()
        // All five WeChat profile fields are always sent, even when empty. `wxLogin` sends no
        // `user_id`, unlike `smsLogin`.
        params["openid"] = openid
        params["unionid"] = unionid
        params["nickname"] = nickname
        params["avatar"] = avatar
        params["gender"] = gender
        executeResp({
            var response =   service.wxLogin(params)
            if(response.isSuccess()){
                SPUtils.getInstance().put("sp_key_access_token",response.data!!.token.access_token)
                SPUtils.getInstance().put("sp_key_refresh_token",response.data!!.token.refresh_token)
                SPUtils.getInstance().put("sp_key_user_id",response.data!!.user.id)
                SPUtils.getInstance().put("sp_key_user_info", response.data!!.user.toJson())
            }
            response
        }, stateLiveData)
    }
//更新用户信息(昵称,性别,个性签名)
    suspend fun userUpdate(nickname: String ="",  gender:Int =0,bio:String = "",avatar:String = "",stateLiveData: StateLiveData<String>) {
        val params: HashMap<String, Any> = HashMap()
        // Only fields that differ from their defaults are sent, so the server receives just the
        // changed ones. For example, `userUpdate(nickname = "A", stateLiveData = s)` sends
        // {nickname: "A"}, and a call with all defaults sends an empty map.
        if (nickname.length > 0){ params["nickname"] = nickname }
        if (bio.length > 0){ params["bio"] = bio }
        // A gender of 0 is treated as "unchanged", so 0 itself can never be submitted as a value.
        if (gender != 0){ params["gender"] = gender }
        if (avatar.length > 0){ params["avatar"] = avatar }
        executeResp({
            service.userUpdate(params)
        }, stateLiveData)
    }
//退出登陆
    suspend fun logout(stateLiveData: StateLiveData<String>) {
        executeResp({
            var response =   service.logout()
            if (response.isSuccess()){
                // Keys are overwritten with empty values or -1 rather than removed. sp_key_user_id
                // is reset too, so the next autoReg makes a fresh anonymous user.
                SPUtils.getInstance().put("sp_key_user_info", "")
                SPUtils.getInstance().put("sp_key_access_token","")
                SPUtils.getInstance().put("sp_key_refresh_token","")
                // `sp_key_user_type` is reset here but is never written anywhere in this class.
                SPUtils.getInstance().put("sp_key_user_type",-1)
                SPUtils.getInstance().put("sp_key_user_id",-1)
            }
            response
        }, stateLiveData)
    }
//注销账号
    suspend fun userDel(stateLiveData: StateLiveData<String>) {
        executeResp({
            var response =   service.userDel()
            // Local cleanup is identical to `logout`. Both happen only when the server reports
            // success, so a failed call keeps the session keys.
            if (response.isSuccess()){
                SPUtils.getInstance().put("sp_key_user_info", "")
                SPUtils.getInstance().put("sp_key_access_token","")
                SPUtils.getInstance().put("sp_key_refresh_token","")
                SPUtils.getInstance().put("sp_key_user_type",-1)
                SPUtils.getInstance().put("sp_key_user_id",-1)
            }
            response
        }, stateLiveData)
    }
//更换手机号
    suspend fun updateMobile(phoneNumber: String,captcha:String,stateLiveData: StateLiveData<String>) {
        val params: HashMap<String, Any> = HashMap()
        params["mobile"] = phoneNumber
        // The session keys, including the cached user JSON, are not touched here. The stored
        // mobile number stays stale until `getPersonal` refreshes it.
        params["captcha"] = captcha
        executeResp({
            service.updateMobile(params)
        }, stateLiveData)
    }
//提交反馈
    suspend fun feedbackCreate(type:Int =0,content:String,images:String = "",tel:String = "",stateLiveData: StateLiveData<String>) {
        val params: HashMap<String, Any> = HashMap()
        params["content"] = content
        // Unlike `tel` and `images`, `type` is always sent, including its default of 0.
        params["type"] = type
        if (tel.length > 0){ params["tel"] = tel }
        if (images.length > 0){ params["images"] = images }
        // Read once when the call is made. After logout this is -1 until autoReg stores a new id.
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")
        executeResp({
            service.feedbackCreate(params)
        }, stateLiveData)
    }
//我的反馈
    suspend fun feedbackList(page:Int,stateLiveData: StateLiveData<BasePage<FeedbackInfo>>) {
        val params: HashMap<String, Any> = HashMap()
        params["page"] = page
        // `page` is passed through unchecked. The user id is read when the call is made, so a list
        // request made after logout asks for user -1.
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")
        executeResp({
            service.feedbackList(params)
        }, stateLiveData)
    }
//历史纪录列表
    suspend fun historyList(page:Int,stateLiveData: StateLiveData<BasePage<HistoryVideoInfo>>) {
        val params: HashMap<String, Any> = HashMap()
        params["page"] = page
        // Same request shape as `feedbackList` and the other list calls: a page number plus the
        // stored user id.
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")
        executeResp({
            service.historyList(params)
        }, stateLiveData)
    }
//追番列表
    suspend fun bingeList(page:Int,stateLiveData: StateLiveData<BasePage<HistoryVideoInfo>>) {
        val params: HashMap<String, Any> = HashMap()
        params["page"] = page
        // This request is built the same way as `historyList`. Only the service endpoint differs.
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")
        executeResp({
            service.bingeList(params)
        }, stateLiveData)
    }
//点赞列表
    suspend fun thumbList(page:Int,stateLiveData: StateLiveData<BasePage<HistoryVideoInfo>>) {
        val params: HashMap<String, Any> = HashMap()
        params["page"] = page
        // This request is built the same way as `historyList`. Only the service endpoint differs.
        params["user_id"] = SPUtils.getInstance().getInt("sp_key_user_id")
        executeResp({
            service.thumbList(params)
        }, stateLiveData)
    }
}
