/*
 * Wraps the merchant coupon and consumer endpoints for callers running in coroutines. Each suspend
 * method passes a lambda that calls the inherited service to executeResp, together with the
 * caller's StateLiveData, so results reach observers through that LiveData rather than through
 * return values. Only couponAgentLists builds its own request map; the other methods forward a
 * params map built by the caller. consumeEnable and consumeDisable also return the BaseResp that
 * executeResp produces.
 */
package com.ixvovex.project.repository

import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.CouponBindCountInfo
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.bean.merchant.CouponMerchantCodeInfo
import com.ixvovex.project.bean.merchant.CouponMerchantCountInfo
import com.ixvovex.project.bean.merchant.CouponMerchantInfo
import com.ixvovex.project.bean.merchant.VerificationInfo
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData

class MerchantRepo : BaseRepository() {

    /**
     * 获取券商下的商户信息
     * @param page Int
     * @param index Int
     * @param stateLiveData StateLiveData<BasePage<CouponMerchantInfo>>
     */
    suspend fun couponAgentLists(page: Int, index: Int, stateLiveData: StateLiveData<BasePage<CouponMerchantInfo>>) {
        // The request body starts with the page number, and the status filter below is derived
        // from the selected tab index.
        val params = HashMap<String, Any>()
        params["page"] = page
        // The tab index maps to a status string; for example, index 2 sends status "sent" and
        // index 0 sends "all".
        params["status"] = when (index) {
            0 -> "all"
            1 -> "unsent"
            2 -> "sent"
            3 -> "used"
            else -> {}
        }
        // The service call is wrapped in a lambda so executeResp decides when it runs and sends
        // its outcome into stateLiveData.
        executeResp({ service.merchantCoupons(params) }, stateLiveData)
    }

    suspend fun agentMerchantStat(stateLiveData: StateLiveData<CouponMerchantCountInfo>) {
        executeResp({ service.merchantCouponStat() }, stateLiveData)
    }

    suspend fun merchantCouponCodeLists(params: HashMap<String, Any>, stateLiveData: StateLiveData<BasePage<CouponMerchantCodeInfo>>) {
        executeResp({ service.merchantCouponCodeLists(params) }, stateLiveData)
    }

    suspend fun merchantCouponsAndConsume(params: HashMap<String, Any>, stateLiveData: StateLiveData<BasePage<CouponMerchantCodeInfo>>) {
        executeResp({ service.merchantCouponsAndConsume(params) }, stateLiveData)
    }

    suspend fun merchantScan(params: HashMap<String, Any>, stateLiveData: StateLiveData<String>) {
        executeResp({ service.merchantScan(params) }, stateLiveData)
    }

    suspend fun merchantConsume(params: HashMap<String, Any>, stateLiveData: StateLiveData<BasePage<CouponConsumerInfo>>) {
        executeResp({ service.merchantConsume(params) }, stateLiveData)
    }

    suspend fun consumeBind(params: HashMap<String, Any>, stateLiveData: StateLiveData<CouponBindCountInfo>) {
        executeResp({ service.consumeBind(params) }, stateLiveData)
    }

    /**
     * Unlike the other methods here except consumeDisable, this returns the BaseResp, so the
     * caller can act on the result directly as well as through the LiveData.
     */
    suspend fun consumeEnable(params: HashMap<String, Any>, stateLiveData: StateLiveData<String>) : BaseResp<String>{
        return executeResp({ service.consumeEnable(params) }, stateLiveData)
    }

    suspend fun consumeDisable(params: HashMap<String, Any>, stateLiveData: StateLiveData<String>):BaseResp<String> {
        return executeResp({ service.consumeDisable(params) }, stateLiveData)
    }

    suspend fun consumeUpdate(params: HashMap<String, Any>, stateLiveData: StateLiveData<String>) {
        executeResp({ service.consumeUpdate(params) }, stateLiveData)
    }

    suspend fun consumeCreate(params: HashMap<String, Any>, stateLiveData: StateLiveData<CouponConsumerInfo>) {
        executeResp({ service.consumeCreate(params) }, stateLiveData)
    }

    // 核销记录
    suspend fun verificationLists(params: HashMap<String, Any>, stateLiveData: StateLiveData<BasePage<VerificationInfo>>) {
        executeResp({ service.verificationLists(params) }, stateLiveData)
    }

}
