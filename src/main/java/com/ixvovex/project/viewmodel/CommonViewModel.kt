/*
 * Offers a UI two jobs: a version check, whose result CommonRepo writes straight into
 * versionCheckInfoLD, and a file download. The download streams a response body from CommonRepo to
 * disk through FileUtil and reports each stage as a DownState in downFileLD. Both run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.bean.DownState
import com.ixvovex.project.bean.VersionCheckInfo
import com.ixvovex.project.net.StateLiveData
import com.ixvovex.project.repository.CommonRepo
import com.ixvovex.project.util.DownloadListener
import com.ixvovex.project.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class CommonViewModel : BaseViewModel() {

    private val commonRepo = CommonRepo()

    /**
     * CommonRepo.versionCheck fills this LiveData, not this class, so observers see whatever
     * states that repository posts.
     */
    val versionCheckInfoLD = StateLiveData<VersionCheckInfo>()

    fun versionCheck() {
        viewModelScope.launch {
            commonRepo.versionCheck(versionCheckInfoLD)
        }
    }

    /**
     * Every update comes through postValue from a background coroutine, so quick progress posts
     * may be merged and only the newest one delivered on the main thread.
     */
    val downFileLD= MutableLiveData<DownState>()

    // Download stages: 0 start, 1 progress, 2 success, 3 fail
    fun downloadFile(url:String,fileName:String) {
        // IO, because writeFile2Disk reads the streamed body, which is network work.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val body = commonRepo.downloadFile(url)
                // The listener posts with postValue because its callbacks may run off the main
                // thread, where setValue would throw.
                FileUtil().writeFile2Disk(body,fileName,object : DownloadListener {
                    //开始下载
                    override fun onStart() {
                        downFileLD.postValue(DownState())
                    }

                    //下载进度
                    override fun onProgress(currentLength: Int) {
                        downFileLD.postValue(DownState(
                                1,
                                currentLength
                        ))
                    }

                    //下载完成
                    override fun onFinish(localPath: String) {
                        LogUtils.d(localPath)
                        // Success is posted only when the file really exists; if it is missing,
                        // nothing is posted and observers keep the last progress state.
                        if (File(localPath).exists()) {
                            downFileLD.postValue(DownState(
                                    2,
                                    0,
                                    localPath
                            ))
                        }
                    }

                    //下载异常
                    override fun onFailure() {
                        downFileLD.postValue(DownState(
                                3,
                                0,
                                "",
                                "下载失败"
                        ))
                    }
                })
            } catch (e: Exception) {
               // Any exception from the request or from the file write ends in stage 3 with the
               // exception message appended, unlike the fixed text in onFailure.
               downFileLD.postValue(DownState(
                       3,
                       0,
                       "",
                       "升级失败：${e.message}"
               ))
            }

        }
    }
}
