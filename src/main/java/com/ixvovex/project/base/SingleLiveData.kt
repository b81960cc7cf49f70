/*
 * A MutableLiveData that delivers each set value at most once. setValue raises a pending flag, and
 * each wrapped observer forwards a change only if it can atomically clear that flag. As a result,
 * an owner that restarts does not receive the last value again.
 */
package com.ixvovex.project.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * {@code  SingleLiveData = LiveData}
 * LiveData: 当值没有更新的时候不会 onChanged 数据
 * <pre>
 *      当宿主重新启动的时候，由于LiveData有数据更新记录，则会自动更新数据至最新的数据，即时值并没有发生变化
 *      可以使用Single LiveData 来解决这一问题
 *     注意 ：确保livedata的值只会被一个条目订阅，否则只能有一个订阅者收到更新
 * </pre>
 */
class SingleLiveData<T> : MutableLiveData<T>() {
    private val mPending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogUtils.w("多个观察者存在的时候，只会有一个被通知到数据更新")
        }
        super.observe(owner) { t ->
            run {
                // With two observers, the first to run clears the flag, so the second sees false
                // and gets nothing.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        }
    }

    override fun setValue(t: T?) {
        // postValue ends in setValue on the main thread, so both ways of setting a value raise the
        // flag.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * 主要用于手动触发
     */
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveData"
    }
}
