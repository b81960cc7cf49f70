/*
 * Callbacks reporting one file download's start, progress, saved path or failure.
 */
package com.ixvovex.project.util

/**
 * 文件下载回调
 */
interface DownloadListener {
    fun onStart()
    fun onProgress(currentLength: Int)
    fun onFinish(localPath: String)
    fun onFailure()
}
