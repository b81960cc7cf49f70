/*
 * Saves a bitmap as a JPEG, streams a downloaded response body into the app's external files
 * directory with progress reports, and opens the system installer for an APK. Saving reports
 * through SaveCallback, and downloading through DownloadListener in the order onStart, onProgress,
 * then onFinish or onFailure. No method moves its work off the calling thread, and only save
 * callbacks are posted to the UI thread, and only when the context is an Activity.
 */
package com.ixvovex.project.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.ixvovex.project.MyApplication
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class FileUtil {


     /**
      * The reported string differs by branch: Android 10 and above pass only the display name,
      * older versions pass the absolute file path.
      */
     fun saveBitmapToExternalStorage(
        context: Context,
        bitmap: Bitmap,
        callback: SaveCallback
    ) {
        val fileName = "QRCode_${System.currentTimeMillis()}.jpg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上使用MediaStore
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            // A null insert Uri or a null output stream becomes an IOException, so both end in the
            // single catch and reach onFailure.
            try {
                // 通过MediaStore插入图片
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IOException("URI为空")

                // 打开输出流并写入数据
                resolver.openOutputStream(uri)?.use { outStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outStream)
                    (context as? Activity)?.runOnUiThread {
                        // runOnUiThread returns Unit, so the elvis branch runs only when the
                        // context is not an Activity, and then the callback runs on the current
                        // thread.
                        callback.onSuccess(fileName)
                    } ?: callback.onSuccess(fileName)
                } ?: throw IOException("输出流打开失败")

            } catch (e: Exception) {
                val errorMsg = e.message ?: "未知错误"
                // 在主线程中回调失败
                (context as? Activity)?.runOnUiThread {
                    callback.onFailure(errorMsg)
                } ?: callback.onFailure(errorMsg)
            }
        } else {
            // Android 10以下使用传统存储
            // 检查存储权限
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Below Android 10, a missing write permission stops here before any file work,
                // and this callback is not posted to the UI thread.
                callback.onPermissionDenied()
                return
            }

            // The image goes to the app-specific external Pictures directory; a null directory or
            // a failed mkdirs ends in onFailure.
            try {
                // 创建应用私有图片目录
                val appPicturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                if (appPicturesDir == null || (!appPicturesDir.exists() && !appPicturesDir.mkdirs())) {
                    throw IOException("目录创建失败")
                }

                // 创建文件
                val imageFile = File(appPicturesDir, fileName)
                // The whole JPEG is compressed into memory first, then written in one buffered
                // write that closes the file.
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
                // 写入文件
                FileOutputStream(imageFile).buffered().use { outStream ->
                    outStream.write(outputStream.toByteArray())
                }

                val filePath = imageFile.absolutePath

                // 在主线程中回调成功
                (context as? Activity)?.runOnUiThread {
                    callback.onSuccess(filePath)
                } ?: callback.onSuccess(filePath)

            } catch (e: Exception) {
                val errorMsg = e.message ?: "未知错误"

                // 在主线程中回调失败
                (context as? Activity)?.runOnUiThread {
                    callback.onFailure(errorMsg)
                } ?: callback.onFailure(errorMsg)
            }
        }
    }

    interface SaveCallback {
        fun onSuccess(filePath: String)
        fun onFailure(error: String)
        fun onPermissionDenied()
    }


    /**
     * Returns the app's external files directory, creating it if it is missing; writeFile2Disk
     * stores downloads there.
     */
    fun getAppApkDir(context: Context): File {
        val appDir = context.getExternalFilesDir(null)
        val targetDir = File(appDir, "")
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        return File(targetDir, "")
    }

    fun writeFile2Disk(response: ResponseBody, fileName: String, downloadListener: DownloadListener) {
        // An existing file with the same name is overwritten, because FileOutputStream opens it
        // for truncating writes.
        val filePath = getAppApkDir(MyApplication.instance()).absolutePath + "/"
        var os: OutputStream? = null
        var currentLength: Long = 0
        val file = File(filePath + fileName)  //创建文件

        val inStream = response.byteStream()//获取文件流
        // OkHttp reports -1 for an unknown length, which turns off progress reports and defers
        // onFinish until the stream ends.
        val totalLength = response.contentLength()   //文件长度
        try {
            downloadListener.onStart()
            os = FileOutputStream(file)//写入到文件
            var len: Int
            val buff = ByteArray(1024)
            while ((inStream.read(buff).also { len = it }) != -1) {
                os.write(buff, 0, len)
                currentLength += len.toLong()
                if (totalLength > 0) {
                    // Whole percent of bytes so far, for example 1024 of 4096 bytes gives 25;
                    // multiplying before dividing keeps the precision in Long arithmetic.
                    downloadListener.onProgress((100 * currentLength / totalLength).toInt())

                    // onFinish fires inside the loop once the written count reaches the reported
                    // length, before finally closes the streams.
                    if ((100 * currentLength / totalLength).toInt() == 100) {
                        downloadListener.onFinish(filePath + fileName)//下载完成，返回文件路径。
                        LogUtils.i("下载完成:" + filePath + fileName)
                    }
                }
            }
            // With no known length, the end of the stream is the only signal, so onFinish is
            // called once here.
            if (totalLength <= 0) {
                downloadListener.onFinish(filePath + fileName)//下载完成，返回文件路径。
                LogUtils.i("下载完成:" + filePath + fileName)
            }
        } catch (e: FileNotFoundException) {
            // Only IO failures are caught, and onFailure gets no details; any other exception
            // propagates after finally has closed the streams.
            downloadListener.onFailure()
            e.printStackTrace()
        } catch (e: IOException) {
            downloadListener.onFailure()
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failed output close still lets the
            // response stream close.
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                inStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

     fun installApk(context: Context,apkFile: File) {
        // A missing file returns silently, with nothing reported to the caller.
        if (!apkFile.exists()) return
        val i = Intent(Intent.ACTION_VIEW)
        // NEW_TASK allows starting from a non-Activity context, and the grant flags let the
        // installer read the content Uri.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file Uri cannot be handed to another app, so the APK is shared
            // through the FileProvider whose authority is the package name plus .fileprovider;
            // getUriForFile throws if no such provider covers the file.
            val data = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                apkFile
            )
            i.setDataAndType(data, "application/vnd.android.package-archive")
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        }
        context.startActivity(i)
    }

}
