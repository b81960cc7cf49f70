/*
 * Declares the backend HTTP endpoints as a Retrofit interface, which BaseRepository turns into a
 * client with RetrofitService.getInstance().create(ApiService::class.java). Each repository call
 * goes through executeResp, which invokes one of these suspend methods and tags the returned
 * BaseResp with loading, result and completion states. Every endpoint except downloadFile returns
 * BaseResp<T>, where T is an entity, a List or a BasePage of entities. downloadFile returns the
 * raw ResponseBody, so it cannot be passed to executeResp, whose block must yield a BaseResp. Most
 * endpoints POST a HashMap<String, Any> body whose keys the caller chooses, so this interface does
 * not check the field names callers and the server agree on.
 */
package com.ixvovex.project.net

import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.AgentInfo
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.CouponConsumptionInfo
import com.ixvovex.project.bean.CouponCountInfo
import com.ixvovex.project.bean.DramaListInfo
import com.ixvovex.project.bean.FeedbackInfo
import com.ixvovex.project.bean.HistoryVideoInfo
import com.ixvovex.project.bean.MerchantInfo
import com.ixvovex.project.bean.MovieTicketsInfo
import com.ixvovex.project.bean.MyConsumptionUnUsedInfo
import com.ixvovex.project.bean.MyConsumptionUsedInfo
import com.ixvovex.project.bean.PlayAuthInfo
import com.ixvovex.project.bean.QrcodeInfo
import com.ixvovex.project.bean.SearchInfo
import com.ixvovex.project.bean.ShareInfo
import com.ixvovex.project.bean.TagInfo
import com.ixvovex.project.bean.TheaterPlayInfo
import com.ixvovex.project.bean.TokenInfo
import com.ixvovex.project.bean.UploadFileResp
import com.ixvovex.project.bean.UserInfo
import com.ixvovex.project.bean.UserLoginInfo
import com.ixvovex.project.bean.VersionCheckInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.bean.agent.CouponAgentInfo
import com.ixvovex.project.bean.merchant.CouponBindCountInfo
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.bean.merchant.CouponMerchantCodeInfo
import com.ixvovex.project.bean.merchant.CouponMerchantCountInfo
import com.ixvovex.project.bean.merchant.CouponMerchantInfo
import com.ixvovex.project.bean.merchant.VerificationInfo

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import unnamed.AgentMerchantCountInfo

interface ApiService {

    //自动注册
    @POST("user/autoReg")
    suspend fun autoReg(): BaseResp<UserInfo>

    //查询用户信息
    @POST("user/userinfo")
    suspend fun userinfo(): BaseResp<UserInfo>

    //发送短信
    @POST("sms/send")
    suspend fun send(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    //修改手机号
    @POST("user/updateMobile")
    suspend fun updateMobile(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    /**
     * Returns UserLoginInfo, the same result type as wxLogin, agentLogin and merchantLogin, so
     * callers of all four login routes receive the same shape.
     */
    @POST("user/smsLogin")
    suspend fun smsLogin(
        @Body requestBody: HashMap<String, Any>
    ): BaseResp<UserLoginInfo>

    @POST("user/logout")
    suspend fun logout(): BaseResp<String>

    /**
     * Like logout, takes no arguments and yields only BaseResp<String>, so callers learn the
     * outcome from the response status that executeResp checks with isSuccess.
     */
    @POST("user/delete")
    suspend fun userDel(): BaseResp<String>

    //微信登录
    @POST("third/wechatLogin")
    suspend fun wxLogin(@Body requestBody: HashMap<String, Any>): BaseResp<UserLoginInfo>

    /**
     * Changed profile fields go in the caller's map and only a String comes back, so an updated
     * UserInfo can only be read again through userinfo.
     */
    @POST("user/update")
    suspend fun userUpdate(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    //解绑
    @POST("user/unbind")
    suspend fun unbind(): BaseResp<TokenInfo>

    /**
     * Takes no body and returns a single CouponCountInfo rather than a page.
     */
    @POST("Coupon/count")
    suspend fun couponCount(): BaseResp<CouponCountInfo>

    /**
     * The method name active maps to the Coupon/activate path, and the coupon to activate is
     * identified only by the caller's map.
     */
    @POST("Coupon/activate")
    suspend fun active(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    //我的消券
    @POST("Coupon/myConsumptionUsed")
    suspend fun myConsumptionUsed(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<MyConsumptionUsedInfo>>

    //我的消券
    @POST("Coupon/myConsumptionUnUsed")
    suspend fun myConsumptionUnUsed(): BaseResp<List<MyConsumptionUnUsedInfo>>

    //我的权益券
    @POST("Coupon/myVipCodeLists")
    suspend fun myVipCodeLists(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<MovieTicketsInfo>>

    /**
     * Paged like the other BasePage endpoints, with any page selection carried in the body map,
     * unlike playletRecommend, which puts page in the query string.
     */
    @POST("Coupon/getVipBindConsumptionCodeList")
    suspend fun getVipBindConsumptionCodeList(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<CouponConsumptionInfo>>

    //获取短剧列表
    @POST("theater/new")
    suspend fun theaterNew(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<VideoInfo>>

    //付费剧集
    @POST("theater/vip")
    suspend fun theaterVIP(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<VideoInfo>>

    //获取短剧列表
    @POST("theater/recommend")
    suspend fun theaterRecommend(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<VideoInfo>>

    /**
     * Unlike the theater list endpoints above, which all yield BasePage<VideoInfo>, this returns
     * one ShareInfo.
     */
    @POST("theater/share")
    suspend fun theaterShare(@Body requestBody: HashMap<String, Any>): BaseResp<ShareInfo>

    /**
     * Not paged: takes no body and returns the whole List<DramaListInfo>.
     */
    @POST("DramaList/getList")
    suspend fun dramaList(): BaseResp<List<DramaListInfo>>

    /**
     * Returns TheaterPlayInfo, while the separate play_auth endpoint returns PlayAuthInfo, and
     * nothing in this interface ties the two calls to an order.
     */
    @POST("theater/play")
    suspend fun theaterPlay(@Body requestBody: HashMap<String, Any>): BaseResp<TheaterPlayInfo>

    //Auth
    @POST("theater/play_auth")
    suspend fun theaterPlayAuth(@Body requestBody: HashMap<String, Any>): BaseResp<PlayAuthInfo>

    //杂项-------------------------------------------------------
    @POST("history/getList")
    suspend fun historyList(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<HistoryVideoInfo>>

    /**
     * Like bingeRecord, this returns only a String, and the recorded entries are read back through
     * historyList.
     */
    @POST("history/record")
    suspend fun historyRecord(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("bingeWatching/record")
    suspend fun bingeRecord(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    /**
     * historyList, bingeList and thumbList all page the same HistoryVideoInfo type, so one item
     * layout can serve all three lists.
     */
    @POST("bingeWatching/getList")
    suspend fun bingeList(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<HistoryVideoInfo>>

    /**
     * Undoes bingeRecord for the entry named in the caller's map and returns only a String.
     */
    @POST("bingeWatching/cancel")
    suspend fun bingeCancel(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("feedback/create")
    suspend fun feedbackCreate(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    /**
     * Pages FeedbackInfo items, the read side of feedbackCreate.
     */
    @POST("feedback/getLIst")
    suspend fun feedbackList(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<FeedbackInfo>>

    /**
     * thumbDo and thumbCancel form a pair that each return only a String, and the liked list is
     * read through thumbList.
     */
    @POST("thumb/do")
    suspend fun thumbDo(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("thumb/cancel")
    suspend fun thumbCancel(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("thumb/getList")
    suspend fun thumbList(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<HistoryVideoInfo>>

    //公共接口-------------------------------------------------------
    /***
     * 标签
     */
    @POST("tags/recommend")
    suspend fun tagsRecommend(): BaseResp<List<TagInfo>>

    /***
     * 推荐短剧
     */
    @POST("playlet/recommend")
    suspend fun playletRecommend(@Query("page") page: Int,@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<VideoInfo>>

    /***
     * 上传文件
     */
    @POST("upload/file")
    suspend fun uploadFile(@Body requestBody: RequestBody): BaseResp<UploadFileResp>

    /***
     * 热门短剧
     */
    @POST("ranking/hot")
    suspend fun theaterHot(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<VideoInfo>>

    /***
     * 检查版本
     */
    @POST("version/check")
    suspend fun versionCheck(@Body requestBody: HashMap<String, Any>): BaseResp<VersionCheckInfo>

    //公共接口-------------------------------------------------------
    /***
     * 搜索
     */
    @POST("search/query")
    suspend fun searchQuery(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<SearchInfo>>

    //公共接口-------------------------------------------------------
    /***
     * 代理登录
     */
    @POST("agent/login")
    suspend fun agentLogin(@Body requestBody: HashMap<String, Any>): BaseResp<UserLoginInfo>

    /**
     * The agent reads of its own data, agentInfo, agentMerchantStat and agentCode, take no body at
     * all.
     */
    @POST("agent/getInfo")
    suspend fun agentInfo(): BaseResp<AgentInfo>

    /**
     * AgentMerchantCountInfo comes from the unnamed package, not from bean.agent like
     * AgentMerchantInfo.
     */
    @POST("agent/merchantStat")
    suspend fun agentMerchantStat(): BaseResp<AgentMerchantCountInfo>

    /**
     * merchantList and merchantNormalList page the same AgentMerchantInfo type from two different
     * paths.
     */
    @POST("agent/merchantList")
    suspend fun agentMerchantList(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<AgentMerchantInfo>>

    /**
     * Returns QrcodeInfo, the same type merchantCode returns for merchant/qrcode.
     */
    @POST("agent/code")
    suspend fun agentCode(): BaseResp<QrcodeInfo>

    /**
     * checkCaptcha and changePassword each take their own map and return BaseResp<String>, and no
     * state in this interface links the two calls, so any order between them is up to callers.
     */
    @POST("agent/checkCaptcha")
    suspend fun agentCheckCaptcha(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("agent/changePassword")
    suspend fun agentChangePassword(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("agent/merchantNormalList")
    suspend fun merchantNormalList(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<AgentMerchantInfo>>

    //公共接口-------------------------------------------------------
    /***
     * 商户接口
     */
    @POST("merchant/login")
    suspend fun merchantLogin(@Body requestBody: HashMap<String, Any>): BaseResp<UserLoginInfo>
    /**
     * Sends a body but gets back only a String, while merchantAgentInfo below reads
     * merchant/getInfo with no body and returns MerchantInfo.
     */
    @POST("merchant/profile")
    suspend fun merchantProfile(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("merchant/getInfo")
    suspend fun merchantAgentInfo(): BaseResp<MerchantInfo>

    @POST("merchant/register")
    suspend fun merchantRegister(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    /**
     * merchant/password and merchant/changePassword are separate paths with the same map-in,
     * String-out shape.
     */
    @POST("merchant/password")
    suspend fun merchantPassword(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("merchant/changePassword")
    suspend fun merchantChangePassword(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    /**
     * create returns a CouponConsumerInfo, the item type merchantConsume pages, while update,
     * enable and disable return only a String.
     */
    @POST("CouponMerchant/create")
    suspend fun consumeCreate(@Body requestBody: HashMap<String, Any>): BaseResp<CouponConsumerInfo>

    @POST("CouponMerchant/update")
    suspend fun consumeUpdate(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("CouponMerchant/enable")
    suspend fun consumeEnable(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("CouponMerchant/disable")
    suspend fun consumeDisable(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    /**
     * Returns CouponBindCountInfo rather than a String.
     */
    @POST("CouponMerchant/bind")
    suspend fun consumeBind(@Body requestBody: HashMap<String, Any>): BaseResp<CouponBindCountInfo>

    @POST("merchant/qrcode")
    suspend fun merchantCode(): BaseResp<QrcodeInfo>

    @POST("CouponMerchant/consumerCoupons")
    suspend fun merchantConsume(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<CouponConsumerInfo>>

    /**
     * vipCoupons pages CouponMerchantInfo, while vipShow and vipCodeLists below both page
     * CouponMerchantCodeInfo.
     */
    @POST("CouponMerchant/vipCoupons")
    suspend fun merchantCoupons(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<CouponMerchantInfo>>

    @POST("CouponMerchant/vipShow")
    suspend fun merchantCouponsAndConsume(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<CouponMerchantCodeInfo>>

    @POST("CouponMerchant/vipCodeLists")
    suspend fun merchantCouponCodeLists(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<CouponMerchantCodeInfo>>

    /**
     * Takes no body and returns a single CouponMerchantCountInfo.
     */
    @POST("CouponMerchant/vipStat")
    suspend fun merchantCouponStat(): BaseResp<CouponMerchantCountInfo>

    /**
     * verificationLists pages VerificationInfo, while merchantScan posts a body and gets back only
     * a String.
     */
    @POST("verification/getList")
    suspend fun verificationLists(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<VerificationInfo>>

    @POST("verification/scan")
    suspend fun merchantScan(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    /***
     * 优券券接口
     */
    @POST("couponAgent/lists")
    suspend fun couponAgentLists(@Body requestBody: HashMap<String, Any>): BaseResp<BasePage<CouponAgentInfo>>

    /**
     * sendSingle and sendMuti share the same body and result shape and differ only in path.
     */
    @POST("couponAgent/sendSingle")
    suspend fun couponAgentSendSingle(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    @POST("couponAgent/sendMuti")
    suspend fun couponAgentSendMuti(@Body requestBody: HashMap<String, Any>): BaseResp<String>

    // 下载文件
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
