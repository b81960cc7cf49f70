/*
 * Shared ViewModel base. launch runs a suspend block on the IO dispatcher in viewModelScope,
 * passes any Exception to the error callback and then runs complete. bind awaits a Deferred and
 * posts its result to the given LiveData. Both stop when the scope is cancelled.
 */
package com.ixvovex.project.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * {@code  BaseViewModel = ViewModel}
 */
open class BaseViewModel : ViewModel() {
    val TAG: String = this.javaClass.simpleName
    val loadingLiveData = SingleLiveData<Boolean>()
    val errorLiveData = SingleLiveData<Throwable>()
    fun launch(
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit,
        complete: suspend () -> Unit
    ) {
        // Only true is posted here; nothing in this class posts false.
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block.invoke()
            } catch (e: Exception) {
                LogUtils.d(TAG, "launch: error ")
                error.invoke(e)
            } finally {
                // finally makes complete run once per launch, after either success or error.
                complete.invoke()
            }
        }
    }

    fun <T> bind(livedata: MutableLiveData<T>, job: Deferred<T>, block: ((T) -> Unit)? = null): MutableLiveData<T> {
        viewModelScope.launch {
            val t = job.await()
            // The block sees the value before observers do. If await throws, neither the block nor
            // the post runs.
            block?.invoke(t)
            livedata.postValue(t)
        }
        return livedata
    }
}
