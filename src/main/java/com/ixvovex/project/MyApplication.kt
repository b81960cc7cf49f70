/*
 * Application entry point that runs once at start-up. It switches the app resources to the Chinese
 * locale, records itself as the process-wide instance, and then initializes the video player
 * settings, the player engine and MobSDK, in that order.
 */
package com.ixvovex.project

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.bytedance.playerkit.player.volcengine.VolcPlayerInit
import com.bytedance.playerkit.player.volcengine.VolcPlayerInitConfig
import com.bytedance.volc.vod.scenekit.VideoSettings
import com.mob.MobSDK
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

open class MyApplication:Application() {
    companion object {
        /**
         * The notNull delegate throws IllegalStateException if instance() is read before onCreate
         * has assigned it.
         */
        private var instance: MyApplication by Delegates.notNull()
        @JvmStatic
        fun instance() = instance
    }

    override fun onCreate() {
        // Runs before super.onCreate, so the resource configuration is already Chinese when the
        // remaining setup steps run.
        UCropLocalizer.applyChinese(this)
        super.onCreate()
        instance = this
        initVodSDK()
        MobSDK.init(this);
    }


    private fun initVodSDK() {
        //VideoSettings 是 SDK 提供的播放器初始化类
        VideoSettings.init(this) { eventType,  context, settingItem, holder ->
            LogUtils.d("eventType: $eventType, settingItem: $settingItem, holder: $holder")
        }


        //播放引擎初始化
        VolcPlayerInit.config(
            VolcPlayerInitConfig.Builder()
                .setContext(this)
                .setAppInfo(
                    VolcPlayerInitConfig.AppInfo.Builder()
                        .setAppId("YOUR_APP_ID")
                        .setAppName("sample-app")
                        .setAppChannel("android")
                        .setAppVersion("1.0.0.6")
                        .setLicenseUri("assets:///vod.lic")
                        .build()
                )
                .build()
        ) //通过这个方法初始化 player_engine
        // Called after config so the engine starts with the context and app info set above.
        VolcPlayerInit.initSync()
    }


    object UCropLocalizer {
        fun applyChinese(context: Context) {
            val res = context.resources
            // Copies the current configuration so the locale is changed on the copy, which is then
            // applied to the shared Resources.
            val config = Configuration(res.configuration)
            // setLocale exists from API 24 (N); older devices set the deprecated locale field
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(Locale.CHINA)
            } else {
                @Suppress("DEPRECATION")
                config.locale = Locale.CHINA
            }
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

}
