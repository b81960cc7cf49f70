/*
 * Loads pages of usable coupon consumers and binds a coupon to one of them. Request maps go to
 * MerchantRepo, which posts the results into the two StateLiveData fields.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.CouponBindCountInfo
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.MerchantRepo
import kotlinx.coroutines.launch

class MerchantBindConsumerViewModel : BaseViewModel() {
    val merchantRepo=MerchantRepo()

    val merchantConsumerLD=StateLiveData<BasePage<CouponConsumerInfo>>()

    fun merchantConsume(isFirstPage:Boolean=false) {
        viewModelScope.launch {
            val paramsMap = HashMap<String, Any>()
            paramsMap["usable"] = 1

            // The page is read from the last posted result. isFirstPage or no data yet gives 1;
            // after a page with current_page 3 it gives 4.
            val currPage=
                    if (isFirstPage)
                        1
                    else if(merchantConsumerLD.value==null)
                        1
                    else merchantConsumerLD.value!!.data!!.current_page+1

            paramsMap["page"] = currPage
            merchantRepo.merchantConsume(paramsMap,merchantConsumerLD)
        }
    }


    val consumeBindLD= StateLiveData<CouponBindCountInfo>()
    fun consumeBind(couponId: Int,couponConsumptionId:Int) {
        viewModelScope.launch {
            val paramsMap = HashMap<String, Any>()
            // The couponId argument is sent under the key coupon_vip_id.
            paramsMap["coupon_vip_id"] = couponId
            paramsMap["coupon_consumption_id"]=couponConsumptionId

            merchantRepo.consumeBind(paramsMap,consumeBindLD)
        }
    }
}
