/*
 * Receives BaseResp values that BaseRepository.executeResp posts through a LiveData and turns each
 * entry of their dataState list into a callback, in list order. Every hook has an empty or default
 * body, so subclasses override only the ones they need. For STATE_ERROR it picks a message by
 * error type before calling onError.
 */
package com.ixvovex.project.net

import android.net.ParseException
import android.util.Log

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.base.DataState

import java.io.InterruptedIOException
import java.net.UnknownHostException

import org.json.JSONException

import retrofit2.HttpException

abstract class IStateObserver<T> : Observer<BaseResp<T>> {

    /**
     * One BaseResp can hold several states, e.g. [STATE_SUCCESS, STATE_COMPLETED] calls
     * onDataChange and then onCompleted. Because postValue can merge posts made before the main
     * thread runs, an observer may never see the value that holds only LOADING.
     */
    override fun onChanged(t: BaseResp<T>) {

        Log.d(TAG, "onChanged: ${t.dataState}")
        // 这里集中处理数据变化(隐藏加载框，显示数据为空、错误...)
        loop@for (state in t.dataState) {
            when (state) {
                DataState.STATE_LOADING -> {
                    onLoading()
                }

                DataState.STATE_EMPTY -> {
                    onDataEmpty()
                }

                DataState.STATE_FAILED -> {
                    onDataError(t)
                }

                DataState.STATE_SUCCESS -> {
                    // Relies on executeResp adding STATE_SUCCESS only when data is non-null.
                    onDataChange(t.data!!)
                }

                DataState.STATE_ERROR -> {
                    when {
                        // An error state without a Throwable is skipped, and the remaining states
                        // still run.
                        t.error == null -> continue@loop
                        // Connectivity is tested first, so when offline every error type gets the
                        // no-network message.
                        !NetworkUtils.isConnected() -> onError(
                            t.error!!, "没有网，请检查网络"
                        )
                        t.error is HttpException -> onError(
                            t.error!!, "网络错误"
                        )
                        t.error is InterruptedIOException -> onError(
                            t.error!!, "连接不稳定，请检查网络"
                        )
                        t.error is JsonParseException || t.error is JSONException || t.error is ParseException -> onError(
                            t.error!!, "数据有问题，请联系管理员"
                        )
                        t.error is UnknownHostException -> onError(
                            t.error!!, "连接不稳定，请检查网络！！"
                        )
                        else -> onError(
                            t.error!!, "未知错误（${t.error}）"
                        )
                    }
                }

                DataState.STATE_COMPLETED -> {
                    onCompleted()
                }
            }
        }
    }

    open fun onLoading() {

    }

    open fun onCompleted() {

    }

    open fun onDataChange(data: T) {

    }

    open fun onDataError(data: BaseResp<T>) {

    }

    open fun onDataEmpty() {}
    /**
     * The default handling re-checks connectivity, then shows a toast only for parse errors and
     * unclassified errors, which are also logged. HttpException, InterruptedIOException and
     * UnknownHostException return without a toast.
     */
    open fun onError(error: Throwable?, errorStr: String = "") {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("没有网，请检查网络" + "（${error}）")
            return
        }
        when {
            error is HttpException -> return
            error is InterruptedIOException -> return
            error is JsonParseException || error is JSONException || error is ParseException -> {
                ToastUtils.showShort("数据有问题，请联系管理员（${error}）")
            }
            error is UnknownHostException -> return
            else -> {
                ToastUtils.showShort("未知错误（${error}）")
                LogUtils.e("未知错误 onError: ", error)
            }
        }
    }

    companion object {

        private val TAG = IStateObserver::class.java.simpleName
    }
}
