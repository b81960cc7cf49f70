/*
 * Exposes user account, profile, feedback and watch-list operations to the UI, each as a method
 * that launches a coroutine in viewModelScope and passes one of the public StateLiveData fields to
 * a UserRepo call. Callers read results from those fields, not from return values. Only
 * registration, avatar upload and feedback inspect the response themselves: registration saves the
 * new user into SPUtils, and the two upload paths first turn local files into URLs through
 * CommonRepo. Profile updates then start a fresh profile fetch into userLD.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.FeedbackInfo
import com.ixvovex.project.bean.HistoryVideoInfo
import com.ixvovex.project.bean.UploadFileResp
import com.ixvovex.project.bean.UserInfo
import com.ixvovex.project.bean.UserLoginInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.CommonRepo
import com.ixvovex.project.repository.UserRepo
import com.ixvovex.project.util.toJson
import java.io.File
import kotlinx.coroutines.launch

class UserViewModel : BaseViewModel() {

    private val userRepo = UserRepo()
    private val commonRepo = CommonRepo()

    /**
     * userLD is fed by both autoReg and getPersonalInfo, and historyListLD is shared by the
     * history, binge and thumb lists, so the last reply to arrive decides what observers see.
     */
    val userLD = StateLiveData<UserInfo>()
    val sendLD = StateLiveData<String>()
    val logoutLD = StateLiveData<String>()
    val userDelLD = StateLiveData<String>()
    val smsLgoinLD = StateLiveData<UserLoginInfo>()
    val wxLoginLD = StateLiveData<UserLoginInfo>()
    val updateMobileLD = StateLiveData<String>()
    val userUpdateLD = StateLiveData<String>()
    val feedbackLD = StateLiveData<String>()
    val feedbackListLD = StateLiveData<BasePage<FeedbackInfo>>()
    val historyListLD = StateLiveData<BasePage<HistoryVideoInfo>>()


    /**
     * 自动注册
     */
    fun autoReg() {
        // SPUtils.getInt returns -1 for a missing key, so a device with no saved id falls below
        // the guard and registers.
        val userId = SPUtils.getInstance().getInt("sp_key_user_id")
        if (userId > 0) return
        viewModelScope.launch {
            val resp = userRepo.autoReg(userLD)
            if (resp.isSuccess) {
                // On success the id and the JSON of the user are persisted, so later autoReg calls
                // on this device return early.
                val userInfo = resp.data!!
                SPUtils.getInstance().put("sp_key_user_id", userInfo.id)
                SPUtils.getInstance().put("sp_key_user_info", userInfo.toJson())
            }
        }
    }

    /**
     * 发送验证码
     */
    fun send(phoneNumber: String, event: String) {
        viewModelScope.launch {
            // The server expects the keys "mobile" and "event" in this map.
            val params = HashMap<String, Any>()
            params["mobile"] = phoneNumber
            params["event"] = event
            userRepo.send(params, sendLD)
        }
    }

    /**
     * 退出登录
     */
    fun logout() {
        viewModelScope.launch {
            userRepo.logout(logoutLD)
        }
    }

    /**
     * 注销
     */
    fun userDel() {
        viewModelScope.launch {
            userRepo.userDel(userDelLD)
        }
    }

    /**
     * 短信登录
     */
    fun smsLogin(phoneNumber: String, captcha: String) {
        viewModelScope.launch {
            userRepo.smsLogin(phoneNumber, captcha, smsLgoinLD)
        }
    }

    /**
     * 微信登录
     */
    fun wxLogin(openid: String, unionid: String, nickname: String, avatar:String, gender: String){
        viewModelScope.launch {
            userRepo.wxLogin(openid, unionid, nickname, avatar, gender, wxLoginLD)
        }
    }

    /**
     * 更换手机号
     */
    fun updateMobile(phoneNumber: String, captcha: String) {
        viewModelScope.launch {
            userRepo.updateMobile(phoneNumber, captcha, updateMobileLD)
        }
    }

    /**
     * 个人资料
     */
    fun getPersonalInfo() {
        viewModelScope.launch {
            userRepo.getPersonal(userLD)
        }
    }

    /**
     * 更新个人资料
     */
    fun updateUserInfo(nickname: String = "", gender: Int = 0, bio: String = "") {
        viewModelScope.launch {
            // An empty string is passed for the avatar here; avatar changes go through
            // uploadAvatarFile instead.
            userRepo.userUpdate(nickname, gender, bio, "", userUpdateLD)
            // This starts only after userUpdate returns, and it runs whether or not the update
            // succeeded.
            getPersonalInfo() //重新获取保证最新
        }
    }

    /**
     * 更新头像
     */
    fun uploadAvatarFile(path: String) {
        viewModelScope.launch {
            // 上传图片
            val uploadFileResp = StateLiveData<UploadFileResp>()
            val resp = commonRepo.uploadFile(File(path), uploadFileResp)
            if (resp.isSuccess) {
                val url = resp.data!!.url
                // Named arguments pass only the avatar URL and the LiveData; if the upload fails,
                // no update or refresh happens.
                userRepo.userUpdate(avatar = url, stateLiveData = userUpdateLD)
                getPersonalInfo() //重新获取保证最新
            }
        }
    }

    /**
     * 提交意见反馈
     */
    fun feedbackCreate(type: Int = 0, content: String, images: List<String> = emptyList(), tel: String = "") {
        viewModelScope.launch {
            // 上传图片
            val imageList = ArrayList<String>()
            // Uploads run one after another, and failed ones are silently dropped. For example,
            // with three images where the second fails, the URLs become "url1,url3"; with no
            // images, an empty string is sent.
            images.forEach {
                val uploadFileResp = StateLiveData<UploadFileResp>()
                val resp = commonRepo.uploadFile(File(it), uploadFileResp)
                if (resp.isSuccess) {
                    imageList.add(resp.data!!.url)
                }
            }
            userRepo.feedbackCreate(type, content, imageList.joinToString(","), tel, feedbackLD)
        }
    }

    /**
     * 意见反馈 - 列表
     */
    fun feedbackList(page: Int = 0) {
        viewModelScope.launch {
            // A page argument that is left out defaults to 0.
            userRepo.feedbackList(page, feedbackListLD)
        }
    }

    /**
     * 历史观看记录
     */
    fun historyList(page: Int = 0) {
        viewModelScope.launch {
            userRepo.historyList(page, historyListLD)
        }
    }

    /**
     * 追剧记录
     */
    fun bingeList(page: Int = 0) {
        viewModelScope.launch {
            // This writes to historyListLD, the same LiveData that historyList and thumbList use.
            userRepo.bingeList(page, historyListLD)
        }
    }

    /**
     * 点赞记录
     */
    fun thumbList(page: Int = 0) {
        viewModelScope.launch {
            userRepo.thumbList(page, historyListLD)
        }
    }
}
