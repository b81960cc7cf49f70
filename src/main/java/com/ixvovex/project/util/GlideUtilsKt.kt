/*
 * Measures and clears Glide's disk cache off the main thread and turns byte counts into readable
 * text. getCacheSize totals the files under the cache folder, formatSize turns that total into a
 * display string, and clearGlideDiskCache empties the cache through Glide itself.
 */
@file:JvmName("GlideUtilsKt")

package com.ixvovex.project.util

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 自定义缓存路径
val customCacheDir = File("/path/to/custom/cache")

// 自定义缓存大小（单位：字节）
var diskCacheSizeBytes: Int = 1024 * 1024 * 1000

/**
 * 获取 Glide 磁盘缓存大小（单位：字节）
 */
suspend fun Context.getCacheSize(): Long = withContext(Dispatchers.IO) {
    // image_manager_disk_cache is the folder Glide uses by default under the app cache dir; a
    // missing folder counts as 0 bytes.
    val cacheDir = this@getCacheSize.cacheDir.resolve("image_manager_disk_cache")
    if (!cacheDir.exists()) return@withContext 0L

    cacheDir.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
}

/**
 * 将字节大小转换为可读格式
 */
fun formatSize(sizeBytes: Long): String {
    val units = arrayOf("B", "KB", "MB", "GB")
    var index = 0
    var size = sizeBytes.toDouble()
    // Divides by 1024 until below 1024 or at GB, so 1536 gives "1.50 KB" and larger sizes stay in
    // GB.
    while (size >= 1024 && index < units.size - 1) {
        size /= 1024
        index++
    }
    return String.format("%.2f %s", size, units[index])
}

/**
 * 清除 GLIDE 磁盘缓存
 */
suspend fun Context.clearGlideDiskCache(context: Context) {
    withContext(Dispatchers.IO) {
        // Glide requires clearDiskCache to run off the main thread, hence the IO dispatcher.
        Glide.get(context).clearDiskCache()
    }
}

suspend fun clearAll(context: Context) {
}
