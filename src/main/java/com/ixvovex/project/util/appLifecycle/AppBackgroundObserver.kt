/*
 * Watches a lifecycle for stop and start events, stores the new background state in
 * AppBackgroundUtil and then notifies its registered observers; on start it also checks three
 * runtime permissions. The flag is set before dispatch, so an observer that reads
 * isAppBackground() inside onChange already sees the new value.
 */
package com.ixvovex.project.util.appLifecycle

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixvovex.project.MyApplication

class AppBackgroundObserver: LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        AppBackgroundUtil.isBackground = true
        AppBackgroundUtil.dispatchBackgroundStatus(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        AppBackgroundUtil.isBackground = false
        AppBackgroundUtil.dispatchBackgroundStatus(false)

        checkPermission()
    }

   /**
    * True only when the phone-state, fine-location and storage-write permissions are all granted;
    * the && chain stops at the first one that is not.
    */
   private fun checkPermission() = ActivityCompat.checkSelfPermission(MyApplication.instance() as Context,
        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(MyApplication.instance() as Context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(MyApplication.instance() as Context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED


}
