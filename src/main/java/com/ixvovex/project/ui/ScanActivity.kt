package com.ixvovex.project.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixvovex.project.base.BaseActivity
import com.xuexiang.xqrcode.XQRCode
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils
import top.renvaza.duanju.R

/**
 * 扫一扫: hosts the QR library's capture fragment and hands what it reads back to the caller the way
 * a capture screen does, as extras result_type (1 decoded, 2 not decodable) and result_data.
 */
class ScanActivity : BaseActivity() {

    companion object {
        const val RESULT_TYPE = "result_type"
        const val RESULT_DATA = "result_data"
        const val RESULT_SUCCESS = 1
        const val RESULT_FAILED = 2

        /**
         * Started from the fragment, so the result reaches the fragment's onActivityResult with
         * requestCode.
         */
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), ScanActivity::class.java), requestCode)
        }
    }

    override fun setContentLayout(): Int = R.layout.activity_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val captureFragment = XQRCode.getCaptureFragment(R.layout.layout_capture_camera)
        captureFragment.setAnalyzeCallback(object : QRCodeAnalyzeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(bitmap: Bitmap?, result: String?) = finishWith(RESULT_SUCCESS, result ?: "")

            override fun onAnalyzeFailed() = finishWith(RESULT_FAILED, "")
        })
        supportFragmentManager.beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit()
    }

    private fun finishWith(type: Int, data: String) {
        setResult(RESULT_OK, Intent().putExtra(RESULT_TYPE, type).putExtra(RESULT_DATA, data))
        finish()
    }
}
