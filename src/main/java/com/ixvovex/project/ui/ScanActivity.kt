package com.ixvovex.project.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ixvovex.project.base.BaseActivity
import stubs.camera.CameraStandIn
import top.renvaza.duanju.R

/**
 * 扫一扫: reads the QR code in front of the camera and hands it back to the caller the way a
 * capture screen does, as extras result_type (1 decoded, 2 not decodable) and result_data.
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

    private val handler = Handler(Looper.getMainLooper())
    private val scanRunnable = Runnable { scan() }

    override fun setContentLayout(): Int = R.layout.activity_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        handler.post(scanRunnable)
    }

    override fun onPause() {
        handler.removeCallbacks(scanRunnable)
        super.onPause()
    }

    /** Looks at the camera frame; with nothing in front of the lens it looks again shortly. */
    private fun scan() {
        val frame = CameraStandIn.takeFrame()
        if (frame == null) {
            handler.postDelayed(scanRunnable, 500)
            return
        }
        findViewById<FrameLayout>(R.id.fl_zxing_container).addView(ImageView(this).apply { setImageBitmap(frame) })
        val text = decode(frame)
        setResult(RESULT_OK, Intent()
            .putExtra(RESULT_TYPE, if (text == null) RESULT_FAILED else RESULT_SUCCESS)
            .putExtra(RESULT_DATA, text ?: ""))
        finish()
    }

    /** The text of the QR code in the picture, or null when none can be read. */
    private fun decode(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }
}
