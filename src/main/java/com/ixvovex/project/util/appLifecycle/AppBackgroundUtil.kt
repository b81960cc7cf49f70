/*
 * Holds the app's foreground/background state and a list of listeners; the lifecycle observer in
 * this package sets isBackground and then calls dispatchBackgroundStatus, which notifies each
 * listener in registration order.
 */
package com.ixvovex.project.util.appLifecycle

/**
 * 功能描述：统一监听前后台切换的工具类。给需要的类添加监听；
 */
object AppBackgroundUtil {

    /**
     * Plain list: adding one observer twice gets it notified twice, and remove drops only the
     * first copy.
     */
    private val observerList = mutableListOf<Observer>()

    /**
     * App是否在后台
     * true在后台
     * */
    internal var isBackground = true

    /**
     * App是否在后台
     * */
    fun isAppBackground(): Boolean = isBackground

    /**
     * 添加监听
     * */
    fun observe(observer: Observer) {
        observerList.add(observer)
    }

    /**
     * 移除监听
     * */
    fun stopObserve(observer: Observer) {
        observerList.remove(observer)
    }
    /**
     * 清除所有监听
     * */
    fun clearObserver(observer: Observer) {
        observerList.clear()
    }

    /**
     * 派发前后台切换
     * */
    internal fun dispatchBackgroundStatus(isAppBackground: Boolean){
        for (observer in observerList) {
            observer.onChange(isAppBackground)
        }
    }



    interface Observer {
        /**
         * 在前后台发生切换
         * @param isAppBackground true 就是切到后台了
         * */
        fun onChange(isAppBackground: Boolean)
    }



}
