/*
 * Uploads a file, downloads a file and checks the app version through the inherited service.
 * Upload and version check go through executeResp with a StateLiveData, while download calls the
 * service directly.
 */
package com.ixvovex.project.repository

import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.UploadFileResp
import com.ixvovex.project.bean.VersionCheckInfo
import com.ixvovex.project.net.BaseRepository
import com.ixvovex.project.net.StateLiveData

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class CommonRepo : BaseRepository() {

    //上传单个文件
    suspend fun uploadFile(file: File, stateLiveData: StateLiveData<UploadFileResp>): BaseResp<UploadFileResp> {

        // The form body has one part, named file, that carries the file's contents under the
        // file's own name.
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        //添加文件
        builder.addFormDataPart("file", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
        return executeResp({ service.uploadFile(builder.build()) }, stateLiveData)
    }


    //下载文件
    suspend fun downloadFile(fileUrl: String): ResponseBody {
        // Skips executeResp, so no StateLiveData changes and any exception from the call reaches
        // the caller.
        return service.downloadFile(fileUrl)
    }

    //checkup
    suspend fun versionCheck(stateLiveData: StateLiveData<VersionCheckInfo>){
        val params = hashMapOf<String, Any>(
            "platform" to "android"
        )
        executeResp({ service.versionCheck(params)}, stateLiveData)
    }
}
