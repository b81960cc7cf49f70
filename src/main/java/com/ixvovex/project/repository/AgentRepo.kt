/*
 * Sends agent coupon and merchant requests through the service inherited from BaseRepository. Each
 * suspend method builds or forwards a parameter map and passes a lambda calling the matching
 * service method, along with the caller's StateLiveData, to executeResp.
 */
package com.ixvovex.project.repository

import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.bean.agent.CouponAgentInfo
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData

import unnamed.AgentMerchantCountInfo

class AgentRepo : BaseRepository() {
    //优惠券代理lst
    suspend fun couponAgentLists(page: Int,usable:Int=0,stateLiveData: StateLiveData<BasePage<CouponAgentInfo>>) {
        // Omitting usable sends 0, so couponAgentLists(2) sends page=2 and usable=0.
        val params = hashMapOf<String, Any>(
            "page" to page,
            "usable" to usable
        )
        executeResp({ service.couponAgentLists(params) }, stateLiveData)
    }

    //优惠券代理单个分发
    suspend fun couponAgentSendSingle(merchant_id: Int, count: Int, coupon_vip_agent_id: Int, stateLiveData: StateLiveData<String>) {
        // The map keys match the parameter names, e.g. merchant_id=5, count=3,
        // coupon_vip_agent_id=9.
        val params = hashMapOf<String, Any>(
            "merchant_id" to merchant_id,
            "count" to count,
            "coupon_vip_agent_id" to coupon_vip_agent_id
        )
        executeResp({ service.couponAgentSendSingle(params) }, stateLiveData)
    }

    //优惠券代理批量分发
    suspend fun couponAgentSendMuti(params: HashMap<String, Any>, stateLiveData: StateLiveData<String>) {
        // Unlike the single send, the caller builds the whole map, which is passed through
        // unchanged.
        executeResp({ service.couponAgentSendMuti(params) }, stateLiveData)
    }

    //代理商户列表
    suspend fun agentMerchantList(params: HashMap<String, Any>, stateLiveData: StateLiveData<BasePage<AgentMerchantInfo>>) {
        executeResp({ service.agentMerchantList(params) }, stateLiveData)
    }

     //普通商户列表
     suspend fun merchantNormalList(params: HashMap<String, Any>, stateLiveData: StateLiveData<BasePage<AgentMerchantInfo>>) {
         executeResp({ service.merchantNormalList(params) }, stateLiveData)
     }

    //代理商户数量统计
    suspend fun agentMerchantStat(stateLiveData: StateLiveData<AgentMerchantCountInfo>) {
        // The statistics request sends no parameters.
        executeResp({ service.agentMerchantStat() }, stateLiveData)
    }
}
