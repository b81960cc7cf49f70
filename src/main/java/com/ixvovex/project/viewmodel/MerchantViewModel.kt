/*
 * Launches coroutines in viewModelScope that ask MerchantRepo for merchant coupon data, and each
 * result lands in one of four StateLiveData fields for the UI to observe. For paging through
 * coupon codes and their use, merchantCouponsAndConsume works out the next page from the page data
 * last posted to its own LiveData.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.CouponMerchantCodeInfo
import com.ixvovex.project.bean.merchant.CouponMerchantCountInfo
import com.ixvovex.project.bean.merchant.CouponMerchantInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.MerchantRepo
import kotlinx.coroutines.launch

class MerchantViewModel : BaseViewModel() {
    private val merchantRepo = MerchantRepo()
    val couponLD = StateLiveData<BasePage<CouponMerchantInfo>>()
    val agentMerchantStatLD = StateLiveData<CouponMerchantCountInfo>()
    val merchantCouponCodeLD = StateLiveData<BasePage<CouponMerchantCodeInfo>>()
    val merchantCouponsAndConsumeLD = StateLiveData<BasePage<CouponMerchantCodeInfo>>()

    /**
     * Starts at 1 and is replaced only by a nonzero couponId, so calls that pass the default 0
     * reuse the last coupon id.
     */
    private var _couponId = 1
    fun couponAgentLists(page: Int, index: Int) {
        viewModelScope.launch {
            merchantRepo.couponAgentLists(page, index, couponLD)
        }
    }

    fun agentMerchantStat() {
        viewModelScope.launch {
            merchantRepo.agentMerchantStat(agentMerchantStatLD)
        }
    }

    fun merchantCouponCodeLists(page: Int, couponId: Int) {
        viewModelScope.launch {
            // The repo receives the coupon id and page as a map under the keys coupon_vip_id and
            // page.
            val param: HashMap<String, Any> = hashMapOf()
            param["coupon_vip_id"] = couponId
            param["page"] = page
            merchantRepo.merchantCouponCodeLists(param, merchantCouponCodeLD)
        }
    }

    fun merchantCouponsAndConsume(isFirstPage: Boolean = false, couponId: Int = 0) {
        if (couponId != 0) {
            _couponId = couponId
        }
        viewModelScope.launch {
            val param: HashMap<String, Any> = hashMapOf()
            param["coupon_vip_id"] = _couponId
            // Advance to the next page; wrap back to the first one past the last page
            val nextPage = if (isFirstPage) {
                1
            } else if (merchantCouponsAndConsumeLD.value == null) {
                1
            } else {
                // Example: with current_page 2 and total_page 3 the request is for page 3, and
                // with current_page 3 it goes back to page 1.
                val currentPage = merchantCouponsAndConsumeLD.value!!.data!!.current_page
                if (currentPage + 1 <= merchantCouponsAndConsumeLD.value!!.data!!.total_page)
                    currentPage + 1
                else
                    1
            }
            param["page"] = nextPage
            merchantRepo.merchantCouponsAndConsume(param, merchantCouponsAndConsumeLD)
        }
    }
}
