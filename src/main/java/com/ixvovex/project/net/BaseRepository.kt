package com.ixvovex.project.net

import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.base.DataState
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {

    val service = RetrofitService.getInstance().create(ApiService::class.java)

    // 将网络请求返回的结果，封装到一个结构中
    suspend fun <T> executeResp(
        block: suspend () -> BaseResp<T>, stateLiveData: StateLiveData<T>
    ): BaseResp<T> {
        var returnResp = BaseResp<T>()

        try {
            // 0. LOADING
            returnResp.dataState.add(DataState.STATE_LOADING)
            // postValue can run off the main thread, but LiveData keeps only the latest pending
            // value, so LOADING may never reach the observer if the response arrives first.
            stateLiveData.postValue(returnResp)
            // 1. 获取到网络请求的结果，之后的状态都记在这个结果上
            val response = block.invoke()
            // From here on, states go on the server's object, and the LOADING entry on the first
            // object is not carried over.
            returnResp = response

            // 2. 判断网络请求的结果
            if (response.isSuccess()) {
                // Only null data counts as empty; an empty list is reported as STATE_SUCCESS.
                if (null == response.data) {
                    // SUCCESS_BUT_EMPTY
                    returnResp.dataState.add(DataState.STATE_EMPTY)
                } else {
                    // 请求成功，拿到数据了
                    // 1. 是个普通的数据实体
                    // 2. data 是个 list
                    // 3. data 也可能是没有数据的 list
                    returnResp.dataState.add(DataState.STATE_SUCCESS)
                }
            } else {
                // 失败请求
                returnResp.dataState.add(DataState.STATE_FAILED)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // - HttpExceptions -> 网络请求状态码错误
            // - UnknownHostException -> 连接不上服务器
            returnResp.dataState.add(DataState.STATE_ERROR)
            returnResp.setError(e)
        } finally {
            // 7. 最后无论如何都需要通知 ui 层，请求完成（隐藏 loading）
            returnResp.dataState.add(DataState.STATE_COMPLETED)
            // This runs even after an exception, so observers always receive STATE_COMPLETED.
            // A CancellationException is rethrown without adding STATE_ERROR.
            stateLiveData.postValue(returnResp)
        }

        // This is the same instance that was posted, so the caller and observers share one object.
        return returnResp
    }

    companion object {
        private val TAG = BaseRepository::class.java.simpleName
    }
}
