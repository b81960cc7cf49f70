/*
 * Base for activities. onCreate caches the clipboard service and a self reference, registers the
 * activity with the default EventBus, then inflates the layout id the subclass returns; onDestroy
 * unregisters it. Subclasses override onEvent to receive MessageEvent posts on the main thread.
 */
package com.ixvovex.project.base

import android.content.ClipboardManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.bean.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.renvaza.duanju.R

/**
 * {@code BaseActivity = Activity}
 */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: AppCompatActivity
    lateinit var clipboardManager: ClipboardManager
    
    protected abstract fun setContentLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        mContext = this
        EventBus.getDefault().register(this)
        super.setContentView(setContentLayout())
    }

    /**
     * onCreate does not apply this, so each subclass must call it: full screen, a white status bar
     * and dark status icons.
     */
    fun setImmersionBar() {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            fullScreen(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
        }.init()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: MessageEvent) {
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy pairs with the register in onCreate, so the bus
        // keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
