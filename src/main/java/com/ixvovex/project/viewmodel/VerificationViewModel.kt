/*
 * Loads verification records page by page through MerchantRepo, which writes each result into
 * merchantConsumerLD. The next page number comes from the current_page of the page last delivered
 * there.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.merchant.VerificationInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.MerchantRepo
import kotlinx.coroutines.launch

class VerificationViewModel : BaseViewModel(){
    private val merchantRepo = MerchantRepo()

    val merchantConsumerLD = StateLiveData<BasePage<VerificationInfo>>()

    fun verificationLists(isFirstPage: Boolean=false){
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            // Continue after the last loaded page unless starting over
            val page = if (isFirstPage) {
                1
            }else{
                // Nothing has been loaded yet, so paging starts at 1.
                if (merchantConsumerLD.value==null){
                    1
                }else{
                    // For example, if the last delivered page has current_page 3, this requests
                    // page 4.
                    merchantConsumerLD.value!!.data!!.current_page+1
                }
            }
            params["page"] = page
            merchantRepo.verificationLists(params,merchantConsumerLD)
        }
    }
}
