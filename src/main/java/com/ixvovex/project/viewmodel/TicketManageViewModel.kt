/*
 * Drives a merchant's coupon screens: it pages through the merchant's coupon list, switches a
 * coupon between shown and hidden, and builds a new coupon step by step before creating it and
 * binding it to a batch. Each request goes through MerchantRepo, which gets the StateLiveData to
 * fill, and views observe those live data. The new coupon's fields go into addTicketResp through
 * setAddResp, then setAddSettingResp, then setAddOther, and the last one sends the create request.
 * consumeBind reads the created coupon's id from consumeCreateLD, so it must run only after that
 * create has delivered data.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.xuexiang.xui.utils.XToastUtils
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.AddTicketResp
import com.ixvovex.project.bean.merchant.CouponBindCountInfo
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.MerchantRepo
import kotlinx.coroutines.launch

class TicketManageViewModel: BaseViewModel() {
    private val merchantRepo: MerchantRepo by lazy { MerchantRepo() }
    /**
     * Also acts as the paging cursor: the next page number is taken from current_page in its
     * latest value.
     */
    val merchantConsumerLD: StateLiveData<BasePage<CouponConsumerInfo>> by lazy { StateLiveData<BasePage<CouponConsumerInfo>>() }
    /**
     * Holds a map with the row's new status and its list position. It is posted only after a
     * successful switch, so an observer can update that single row.
     */
    val consumeEnableOrDisableLD: MutableLiveData<HashMap<String, Any>> by lazy { MutableLiveData<HashMap<String, Any>>() }
    val consumeCreateLD: StateLiveData<CouponConsumerInfo> by lazy { StateLiveData<CouponConsumerInfo>() }
    val consumeUpdateLD: StateLiveData<String> by lazy { StateLiveData<String>() }
    val consumeBindLD: StateLiveData<CouponBindCountInfo>  by lazy { StateLiveData<CouponBindCountInfo>() }
    /**
     * Draft shared by the three setters. It is never reset, so a field that a later create does
     * not set keeps its earlier value.
     */
    private val addTicketResp: AddTicketResp by lazy { AddTicketResp() }
    /**
     * Empty means no batch is chosen. consumeBind parses it with toInt, so it must hold an integer
     * string by then.
     */
    private var couponVipId: String = ""


    fun merchantConsume(isFirstPage: Boolean = false) {
        viewModelScope.launch {
            val p: HashMap<String, Any> = hashMapOf("usable" to 0)
            // The page is 1 when a first page is asked for or nothing has loaded yet. Otherwise it
            // is the last page plus one, so after page 2 has loaded the request asks for page 3.
            p["page"] = when {
                isFirstPage -> { 1 }
                merchantConsumerLD.value == null -> { 1 }
                else -> {  merchantConsumerLD.value!!.data!!.current_page+1 }
            }
            merchantRepo.merchantConsume(p, merchantConsumerLD)
        }
    }

    fun consumeEnableOrDisable(status: String, couponConsumptionId: Int, position: Int) {
        viewModelScope.launch {
            val p: HashMap<String, Any> = hashMapOf("coupon_consumption_id" to couponConsumptionId)
            // status is the coupon's current state. "hidden" sends the enable request and any
            // other value sends the disable request. The repo is given a throwaway StateLiveData,
            // so the outcome is read only from the returned resp.
            val resp = when (status) {
                "hidden" -> merchantRepo.consumeEnable(p, StateLiveData<String>())
                else -> merchantRepo.consumeDisable(p, StateLiveData<String>())
            }
            if (resp.isSuccess()) {
                // Posts the flipped state: "hidden" becomes "normal", and anything else becomes
                // "hidden".
                consumeEnableOrDisableLD.postValue(hashMapOf("status" to when(status) {
                        "hidden" -> "normal"
                        else -> "hidden"},"position" to position))
            } else {
                XToastUtils.warning(resp.msg)
            }
        }
    }

    private fun consumeCreate() {
        viewModelScope.launch {
            // Each draft field is sent as its toString() text, so a null field would be sent as
            // the text "null".
            val p: HashMap<String, Any> = hashMapOf(
                "type" to addTicketResp.type.toString(),
                "valid_type" to addTicketResp.validType.toString(),
                "name" to addTicketResp.name.toString(),
                "goods" to addTicketResp.goods.toString(),
                "count" to addTicketResp.count.toString(),
                "min_amount" to addTicketResp.minAmount.toString(),
                "discount_amount" to addTicketResp.discountAmount.toString(),
                "desc" to  addTicketResp.desc.toString(),
                "valid_days_1" to addTicketResp.varidDays1.toString(),
                "valid_days_2" to addTicketResp.varidDays2.toString(),
                "start_date" to addTicketResp.startDate.toString(),
                "end_date" to addTicketResp.endDate.toString()
            )
            merchantRepo.consumeCreate(p, consumeCreateLD)
        }
    }

    private fun consumeUpdate() {
        viewModelScope.launch {
            val p: HashMap<String, Any> = hashMapOf(
                "type" to addTicketResp.type.toString(),
                "valid_type" to addTicketResp.validType.toString(),
                "name" to addTicketResp.name.toString(),
                "goods" to addTicketResp.goods.toString(),
                "count" to addTicketResp.count.toString(),
                "min_amount" to addTicketResp.minAmount.toString(),
                "discount_amount" to addTicketResp.discountAmount.toString(),
                "desc" to  addTicketResp.desc.toString(),
                "valid_days_1" to addTicketResp.varidDays1.toString(),
                "valid_days_2" to addTicketResp.varidDays2.toString(),
                "start_date" to addTicketResp.startDate.toString(),
                "end_date" to addTicketResp.endDate.toString()
            )
            merchantRepo.consumeUpdate(p, consumeUpdateLD)
        }
    }

    fun consumeBind() {
        viewModelScope.launch {
            // Only valid once consumeCreateLD holds a response with data. The request binds the
            // created coupon to the batch whose id setCouponVipId stored.
            val p: HashMap<String, Any> = hashMapOf(
                "coupon_vip_id" to couponVipId.toInt(),
                "coupon_consumption_id" to consumeCreateLD.value!!.data!!.coupon_consumption_id
            )
            merchantRepo.consumeBind(p, consumeBindLD)
        }
    }

    fun setCouponVipId(id: String) {
        couponVipId = id
    }
    //商家添加会员券
    fun setAddResp(type: Int, name: String, price: String, goods: String="") {
        // Only type, name, goods and the price fields are set here, and the price is stored as
        // discountAmount.
        addTicketResp.type = type
        addTicketResp.name = name
        addTicketResp.goods = goods
        addTicketResp.discountAmount = price
    }
    fun setAddSettingResp(minAmount: Float, count: Int, validType: Int, validDay: String = "", startTime: String="", endTime: String="") {
        addTicketResp.minAmount = minAmount
        addTicketResp.count = count
        addTicketResp.validType = validType
        // The single validDay value is written to both varidDays1 and varidDays2.
        addTicketResp.varidDays1 = validDay
        addTicketResp.varidDays2 = validDay
        addTicketResp.startDate = startTime
        addTicketResp.endDate = endTime
    }
    fun setAddOther(desc: String="") {
        addTicketResp.desc = desc
        // This is the last step of building a coupon and it starts the create request, so both
        // earlier setters must have run already.
        consumeCreate()
    }

    fun getIsShowDialog(): Boolean {
        // True once any non-empty batch id has been stored by setCouponVipId.
        return couponVipId.length > 0
    }

}
