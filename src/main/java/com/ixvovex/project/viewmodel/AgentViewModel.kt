/*
 * Starts agent and merchant requests on AgentRepo and publishes each result through a
 * StateLiveData that the screen observes. Each public method builds its request arguments,
 * launches a coroutine in viewModelScope and returns at once, so callers get results only by
 * observing the matching LiveData. The two coupon-agent list methods share one repository call and
 * differ only in a numeric flag and the LiveData they fill.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.agent.AgentMerchantInfo
import com.ixvovex.project.bean.agent.CouponAgentInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.AgentRepo
import com.ixvovex.project.util.toJson
import kotlinx.coroutines.launch
import unnamed.AgentMerchantCountInfo

class AgentViewModel : BaseViewModel() {
    private val agentRepo = AgentRepo()

    /**
     * Filled by couponAgentLists with flag 0, while couponAgentsLD below is filled with flag 1.
     * Both hold the same page type.
     */
    val agentCouponLD = StateLiveData<BasePage<CouponAgentInfo>>()
    val couponAgentsLD = StateLiveData<BasePage<CouponAgentInfo>>()
    val couponAgentSendSingleLD = StateLiveData<String>()
    val couponAgentSendMutiLD = StateLiveData<String>()

    fun couponAgentLists(page: Int) {
        viewModelScope.launch {
            agentRepo.couponAgentLists(page, 0, agentCouponLD)
        }
    }

    fun couponAgents(page: Int) {
        viewModelScope.launch {
            agentRepo.couponAgentLists(page, 1, couponAgentsLD)
        }
    }

    /**
     * Passes its three arguments straight to the repository, with no mapping.
     */
    fun couponAgentSendSingle(merchant_id: Int,count: Int,coupon_vip_agent_id: Int) {
        viewModelScope.launch {
            agentRepo.couponAgentSendSingle(merchant_id,count,coupon_vip_agent_id,couponAgentSendSingleLD)
        }
    }

    fun couponAgentSendMuti(merchant_id: Int,couponAgentInfoList: List<CouponAgentInfo>) {
        viewModelScope.launch {
            // Sends merchant_id plus vip_json, a JSON string holding one count/coupon_vip_agent_id
            // object per list item, in list order. For example, two infos produce an array of two
            // objects.
            val params = HashMap<String,Any>()
            params["merchant_id"] = merchant_id
            val info = ArrayList<HashMap<String, Any>>()
            couponAgentInfoList.forEach {
                val  jsonHashMap = HashMap<String,Any>()
                jsonHashMap["count"] = it.coupon_count
                jsonHashMap["coupon_vip_agent_id"] = it.coupon_vip_agent_id
                info.add(jsonHashMap)
            }
            val s = info.toJson()
            params["vip_json"] = s
            agentRepo.couponAgentSendMuti(params,couponAgentSendMutiLD)
        }
    }

    /**
     * Unless the caller overrides them, results are sorted by add_time, descending.
     */
    fun agentMerchantList(page: Int,index : Int,name: String = "",sort_name: String = "add_time",sort_order: String = "desc") {
        viewModelScope.launch {
            // tab index -> merchant review status filter
            val status = when(index) {
                // Any index outside 1 to 3, such as 0, falls through to "all".
                1 -> "wait"
                2 -> "agree"
                3 -> "refuse"
                else -> "all"
            }
            val params = HashMap<String,Any>()
            params["page"] = page
            params["name"] = name
            params["status"] = status
            params["sort_name"] = sort_name
            params["sort_order"] = sort_order

            // agentMerchantListLD is declared below, but property initializers run at
            // construction, so it exists before any call can reach here.
            agentRepo.agentMerchantList(params, agentMerchantListLD)
        }
    }

    val agentMerchantListLD = StateLiveData<BasePage<AgentMerchantInfo>>()

    /**
     * Same arguments as agentMerchantList except that there is no status filter.
     */
    fun merchantNormalList(page: Int,name: String = "",sort_name: String = "add_time",sort_order: String = "desc") {
        viewModelScope.launch {
            val params = HashMap<String,Any>()
            params["page"] = page
            params["name"] = name
            params["sort_name"] = sort_name
            params["sort_order"] = sort_order
            agentRepo.merchantNormalList(params, merchantNormalListLD)
        }
    }

    val merchantNormalListLD = StateLiveData<BasePage<AgentMerchantInfo>>()

    /**
     * Takes no arguments and writes the merchant counts into agentMerchantCountLD.
     */
    fun agentMerchantStat() {
        viewModelScope.launch {
            agentRepo.agentMerchantStat(agentMerchantCountLD)
        }
    }

    val agentMerchantCountLD = StateLiveData<AgentMerchantCountInfo>()
}
