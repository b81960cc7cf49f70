/*
 * Serves movie-ticket coupon data to the UI. Each public method asks MovieTicketRepo for one
 * resource, and the result goes to the StateLiveData field declared just above that method. The
 * two paged lists work out their next page from the page last stored in their own LiveData, so
 * loading more depends on the earlier response having arrived.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.CouponCountInfo
import com.ixvovex.project.bean.MovieTicketsInfo
import com.ixvovex.project.bean.MyConsumptionUnUsedInfo
import com.ixvovex.project.bean.MyConsumptionUsedInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.MovieTicketRepo
import kotlinx.coroutines.launch

/**
 * Each call runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and its
 * result lands in the StateLiveData passed as stateLiveData.
 */
class MovieTicketViewModel : BaseViewModel() {
    private val repo = MovieTicketRepo()

    val myVipCodeListsLD = StateLiveData<BasePage<MovieTicketsInfo>>()
    fun myVipCodeLists(isFirstPage: Boolean = false) {
        viewModelScope.launch {
            repo.myVipCodeLists(hashMapOf("usable" to 1
                , "page" to when {
                    isFirstPage -> 1
                    myVipCodeListsLD.value == null -> 1
                    else -> myVipCodeListsLD.value!!.data!!.current_page + 1
                }), stateLiveData = myVipCodeListsLD)
        }
    }

    val countLD = StateLiveData<CouponCountInfo>()
    fun couponCount() {
        viewModelScope.launch {
            repo.couponCount(stateLiveData = countLD)
        }
    }

    val myConsumptionUnUsedLD = StateLiveData<List<MyConsumptionUnUsedInfo>>()
    fun myConsumptionUnUsed() {
        viewModelScope.launch {
            repo.myConsumptionUnUsed(stateLiveData = myConsumptionUnUsedLD)
        }
    }

    val myConsumptionUsedLD = StateLiveData<BasePage<MyConsumptionUsedInfo>>()
    fun myConsumptionUsed(isFirstPage: Boolean = false) {
        viewModelScope.launch {
            repo.myConsumptionUsed(params = hashMapOf("page" to when {
                isFirstPage -> 1
                // The paging follows the same rule as myVipCodeLists, but it reads from
                // myConsumptionUsedLD, so the two lists page on their own.
                myConsumptionUsedLD.value == null -> 1
                else -> myConsumptionUsedLD.value!!.data!!.current_page + 1
            }
            ), stateLiveData = myConsumptionUsedLD)
        }
    }

    val activeLD = StateLiveData<String>()
    fun active(couponVipCodeId: Int) {
        viewModelScope.launch {
            // The caller's id is sent as coupon_vip_code_id, and the repo's string reply lands in
            // activeLD.
            repo.active(hashMapOf("coupon_vip_code_id" to couponVipCodeId), stateLiveData = activeLD)
        }
    }
}
