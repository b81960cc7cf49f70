/*
 * Looks up a model's download location from a remote service, then downloads the model file from a
 * list of URLs. getDownloadUrl keeps one requester per host in a shared concurrent map, enqueues
 * an asynchronous request and reports the result through a callback as a code, a message and a
 * FileUrl. downloadFile runs synchronously and tries each URL in turn until one succeeds.
 */
package com.bytedance.bmf_mods_lite.downloader.custom

import com.bytedance.bmf_mods_lite.common.FileUtils
import com.bytedance.bmf_mods_lite.common.Logger
import com.bytedance.bmf_mods_lite.downloader.custom.bean.ArithmeticsBean
import com.bytedance.bmf_mods_lite.downloader.custom.bean.FileUrl
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap

object CustomDavinciRepo {

    // URL host -> ICustomDavinciRequester
    private val apis: ConcurrentHashMap<String, ICustomDavinciRequester> = ConcurrentHashMap()

    fun getDownloadUrl(
        host: String,
        accessKey: String,
        modelName: String,
        deviceType: String,
        appId: String? = null,
        appVersion: String? = null,
        platformSdkVersion: String? = null,
        deviceId: String? = null,
        callback: (Int, String?, FileUrl?) -> Unit
    ) {
        // The requester for a host is created on first use and reused by later calls with the same
        // host.
        if (!apis.containsKey(host)) {
            apis[host] = ICustomDavinciRequester.create(host)
        }
        apis[host]?.apply {
            // If arithmetics returns null, nothing is enqueued and the callback is never invoked.
            arithmetics(accessKey, modelName, deviceType, appId, appVersion, platformSdkVersion, deviceId)?.let {
                it.enqueue(object: Callback<ArithmeticsBean> {
                    override fun onResponse(
                        call: Call<ArithmeticsBean>,
                        response: SsResponse<ArithmeticsBean>
                    ) {
                        if (response.isSuccessful) {
                            response.body().apply {
                                // A statusCode of 0 in the body means success, reported as code 0
                                // with an empty message.
                                if (statusCode == 0) {
                                    callback(
                                        0,
                                        "",
                                        data?.arithmetics?.cakeCook?.firstOrNull()
                                            ?.fileUrl?.takeIf {
                                                it.uri.isNullOrEmpty().not() && it.urlList.isNullOrEmpty().not()
                                            }?.let { it } ?: run {
                                            // Because run is inline, this return leaves
                                            // onResponse, so the outer callback with code 0 is
                                            // never called after -4001.
                                            callback(-4001, "Response is successful but malformed", null)
                                            return
                                        }
                                    )
                                } else {
                                    // A non-zero service status is passed through unchanged with
                                    // the HTTP message.
                                    callback(statusCode, response.message(), null)
                                }
                            }
                        } else {
                            callback(-4002, response.message(), null)
                        }
                    }

                    override fun onFailure(call: Call<ArithmeticsBean>, t: Throwable) {
                        callback(-4000, t.message, null)
                    }
                })
            }
        }
    }

    fun downloadFile(
        urlList: List<String>?,
        file: File
    ): Boolean {
        urlList?.forEach {
            // Deleting before each attempt clears partial output left by a previous URL.
            FileUtils.deleteIfExist(file)
            val url = if (!it.contains("?")) {
                "$it?module=model"
            } else {
                it
            }
            // An exception on one URL is logged, and the loop moves on to the next URL.
            runCatching {
                val response = FileDownloadRequester.create(url).downloadFile().execute()
                if (response.isSuccessful) {
                    response.body().`in`().use { ins ->
                        FileOutputStream(file).use {
                            ins.copyTo(it)
                        }
                        // Because forEach and use are inline, this returns from downloadFile
                        // itself, so no further URLs are tried.
                        return true
                    }
                } else {
                    Logger.e("bmf_mods_lite", "Download with url $url failed, code: ${response.code()}, msg: ${response.message()}")
                }
            }.onFailure { it ->
                Logger.e("bmf_mods_lite", "Download with url $url failed, ${it.message}")
            }
        }
        // This is reached when urlList is null or empty, or when every URL has failed.
        return false
    }
}
