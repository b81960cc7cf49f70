// Plain stand-in for the video SDK's bmf_mods_lite file downloader (SDK not served; engine/renderer not rebuilt).
package com.bytedance.bmf_mods_lite.downloader.custom

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import java.io.IOException
import java.io.InputStream

/** Downloads one model file. The TTNet client is not served, so every download fails. */
interface FileDownloadRequester {
    fun downloadFile(): Call<Body>

    interface Body {
        fun `in`(): InputStream
    }

    companion object {
        fun create(url: String): FileDownloadRequester = object : FileDownloadRequester {
            override fun downloadFile(): Call<Body> = UnservedCall("download $url")
        }
    }
}

/** A request that cannot be sent: the network client it needs (TTNet) is not in this build. */
internal class UnservedCall<T>(private val what: String) : Call<T> {
    private fun failure() = IOException("TTNet client not available: $what")

    override fun enqueue(callback: Callback<T>) = callback.onFailure(this, failure())

    override fun execute(): SsResponse<T> = throw failure()
}
