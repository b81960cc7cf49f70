// Plain stand-in for the video SDK's bmf_mods_lite model-list requester (SDK not served; engine/renderer not rebuilt).
package com.bytedance.bmf_mods_lite.downloader.custom

import com.bytedance.bmf_mods_lite.downloader.custom.bean.ArithmeticsBean
import com.bytedance.retrofit2.Call

/** Asks a model host which files a model needs. The TTNet client is not served, so every call fails. */
interface ICustomDavinciRequester {
    fun arithmetics(
        accessKey: String, modelName: String, deviceType: String, appId: String?,
        appVersion: String?, platformSdkVersion: String?, deviceId: String?
    ): Call<ArithmeticsBean>?

    companion object {
        fun create(host: String): ICustomDavinciRequester = object : ICustomDavinciRequester {
            override fun arithmetics(
                accessKey: String, modelName: String, deviceType: String, appId: String?,
                appVersion: String?, platformSdkVersion: String?, deviceId: String?
            ): Call<ArithmeticsBean> = UnservedCall("$host arithmetics $modelName")
        }
    }
}
