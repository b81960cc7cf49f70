/*
 * Splash screen that holds start-up until the user gives privacy consent, then checks for a forced
 * update and routes onward. onCreate builds the views and consent dialogs in initView, then
 * registers the version and download observers in initData. Consent leads to toMainCheck, which
 * starts the version check. A forced update shows an update dialog; accepting it starts an APK
 * download that downFileLD tracks until install. Otherwise, or on error, toPage opens the next
 * screen and finishes this one.
 */
package com.ixvovex.project

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.mob.MobSDK
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.VersionCheckInfo
import com.ixvovex.project.dialog.DownloadProgressDialog
import com.ixvovex.project.dialog.InformationConfirmDialog
import com.ixvovex.project.dialog.InformationGuidanceDialog
import com.ixvovex.project.dialog.SoftwareUpdateDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.MainActivity
import com.ixvovex.project.ui.WebViewActivity
import com.ixvovex.project.util.FileUtil
import com.ixvovex.project.viewmodel.CommonViewModel
import top.renvaza.duanju.R
import java.io.File

class SplashActivity : BaseActivity() {
    /**
     * Created in initView, which onCreate runs before initData, so the download observers can use
     * it.
     */
    lateinit var progressDialog: DownloadProgressDialog
    private val commonViewModel = CommonViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_splash
    }

    private fun initData() {
        commonViewModel.versionCheckInfoLD.observe(
            this,
            object : IStateObserver<VersionCheckInfo>() {
                // Traced: enforce 1 with version_code 8 shows the update dialog; enforce 0, or
                // version_code 7 or lower, goes straight to toPage.
                override fun onDataChange(data: VersionCheckInfo) {
                    //是否需要更新，
                    if (data.enforce == 1 && data.version_code > 7) {
                        //更新
                        val dialog = SoftwareUpdateDialog.Builder(mContext)
                            .setVersionTitle("v${data.version}")
                            .setFeatureDescription(data.content)
                            .setOnUpdateListener {
                                progressDialog.show() // state 0 is posted from the IO thread and merged away by the progress posts
                                // Progress, completion and failure of this download arrive through
                                // the downFileLD observer below.
                                commonViewModel.downloadFile(data.downloadurl, "app.apk")
                            }.setOnCancelListener {
                                // Declining the update closes the splash without opening any other
                                // screen.
                                finish()
                            }.build()
                        dialog.show()
                    } else {
                        toPage()
                    }
                }

                // A failed version check still continues to the next screen after showing the
                // message.
                override fun onError(error: Throwable?, errorStr: String) {
                    ToastUtils.showLong(errorStr)
                    toPage()
                }

            })
        commonViewModel.downFileLD.observe(
            this
        ) {

            LogUtils.d("下载状态：${it.state}")
            // 0 开始, 1 下载中, 2 完成, 3 失败
            when (it.state) {
                // A failed download does not block start-up: the dialog closes and the app
                // continues as if no update were needed.
                3 -> {
                    progressDialog.dismiss()
                    ToastUtils.showLong(it.errorMsg)
                    toPage()
                }

                1 -> {
                    LogUtils.d("下载进度：${it.progress}")
                    progressDialog.updateProgress(it.progress)
                }

                2 -> {
                    progressDialog.dismiss()
                    // Hands the downloaded file path to the installer, then closes the splash.
                    FileUtil().installApk(mContext, File(it.filePath))
                    finish()
                }

                0 -> {
                    progressDialog.show()
                }
            }
        }

    }

    /**
     * A non-empty stored teenage password opens the web page instead of MainActivity; either way
     * this activity finishes.
     */
    private fun toPage() {
        val string = SPUtils.getInstance().getString("sp_key_teenage_password")
        if (string.isEmpty()){
            ActivityUtils.startActivity(MainActivity::class.java)
        }else{
            val intent = Intent(mContext, WebViewActivity::class.java).apply {
                putExtra("url", "https://m.sample-host.example/#/qsn")
            }
            ActivityUtils.startActivity(intent)
        }
        finish()
    }

    private fun initView() {
        progressDialog = DownloadProgressDialog(mContext)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        // Without stored consent, the guidance dialog appears; declining it shows a second confirm
        // dialog, and declining that one finishes the activity.
        if (!SPUtils.getInstance().getBoolean("sp_key_information_agreement")) {
            val dialog = InformationGuidanceDialog.Builder(this).setOnConfirmListener {
                toMainCheck()
            }.setOnCancelListener {
                val dialog = InformationConfirmDialog.Builder(this).setOnConfirmListener {
                    toMainCheck()
                }.setOnCancelListener {
                    finish()
                }.build()
                dialog.show()
            }.build()
            dialog.show()
        } else {
            toMainCheck()
        }

    }

    /**
     * Saves consent so later launches skip the dialogs, and reports the grant to MobSDK.
     */
    private fun toMainCheck() {
        commonViewModel.versionCheck()
        SPUtils.getInstance().put("sp_key_information_agreement", true)
        MobSDK.submitPolicyGrantResult(true)
    }
}
