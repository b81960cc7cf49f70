/*
 * Exposes suspend wrappers for ticket, coupon and consumption requests. Each one hands a deferred
 * call on the inherited service, together with the caller's StateLiveData, to executeResp. Callers
 * build any query map themselves and watch the outcome through that StateLiveData. Nothing is kept
 * between calls.
 */
package com.ixvovex.project.repository

import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.CouponCountInfo
import com.ixvovex.project.bean.MovieTicketsInfo
import com.ixvovex.project.bean.MyConsumptionUnUsedInfo
import com.ixvovex.project.bean.MyConsumptionUsedInfo
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData

class MovieTicketRepo : BaseRepository() {
    suspend fun myVipCodeLists(
        params: HashMap<String, Any>,
        stateLiveData: StateLiveData<BasePage<MovieTicketsInfo>>
    ) {
        // The call sits inside a lambda so that executeResp runs it itself. params is passed on
        // unchanged, so any paging keys must already be in it.
        executeResp({
            service.myVipCodeLists(params)
        }, stateLiveData)
    }

    suspend fun couponCount(stateLiveData: StateLiveData<CouponCountInfo>) {
        executeResp({ service.couponCount() }, stateLiveData)
    }

    suspend fun myConsumptionUnUsed(stateLiveData: StateLiveData<List<MyConsumptionUnUsedInfo>>) {
        executeResp({ service.myConsumptionUnUsed() }, stateLiveData)
    }

    suspend fun myConsumptionUsed(
        params: HashMap<String, Any>,
        stateLiveData: StateLiveData<BasePage<MyConsumptionUsedInfo>>
    ) {
        executeResp({
            service.myConsumptionUsed(params)
        }, stateLiveData)
    }

    suspend fun active(
        params: HashMap<String, Any>,
        stateLiveData: StateLiveData<String>
    ) {
        // Unlike the other methods, the result type is a plain String rather than a page or an
        // info bean.
        executeResp({
            service.active(params)
        }, stateLiveData)
    }
}
