/*
 * Shows a QR code bitmap in a bottom sheet with close, save and share buttons and an underlined
 * record link. Callers set the save and share callbacks on Builder, call build, then call show
 * with the bitmap. The sheet is inflated and wired in init, so build already creates the views.
 * Save and share run their callback first and then dismiss the sheet. The record link opens a
 * screen chosen by the user type read from SPUtils at click time.
 */
package com.ixvovex.project.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.ixvovex.project.ui.WebViewActivity
import com.ixvovex.project.ui.agent.MyExpandActivity
import com.ixvovex.project.util.click
import top.renvaza.duanju.databinding.DialogExpandQrcodeBinding

/**
 * 代理商二维码展示弹窗 拓展码展示窗
 */
class ExpandQrcodeDialog private constructor(
    private val context: Context,
    private val builder: Builder
) {
    private val binding = DialogExpandQrcodeBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheet(context)

    init {
        dialog.setContentView(binding.root)
        setupDialog()
        setupListeners()
    }

    private fun setupDialog() {
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val text = "拓展记录"
        val s = SpannableString(text)
        val underline = UnderlineSpan()
        // The span covers the whole label, from index 0 to its length, so every character is
        // underlined.
        s.setSpan(underline, 0, text.length, 0)
        binding.tvRecord.text = s
    }

    private fun setupListeners() {
        binding.ivClose.click {
            dialog.dismiss()
        }
        binding.btnSave.click {
            builder.onSaveListener?.invoke()
            dialog.dismiss()
        }
        binding.btnShare.click {
            builder.onShareListener?.invoke()
            dialog.dismiss()
        }
        binding.tvRecord.click {
            // A user type of 0 opens MyExpandActivity and 1 opens the fixed page in
            // WebViewActivity. Any other value, including whatever SPUtils returns for a missing
            // key, does nothing and leaves the sheet open.
            val userType = SPUtils.getInstance().getInt("sp_key_user_type")
            when (userType) {
                0 -> ActivityUtils.startActivity(MyExpandActivity::class.java)

                1 -> {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", "https://www.app.example/userxy.html")
                    ActivityUtils.startActivity(intent)
                }
            }
        }
    }

    /**
     * The bitmap is set before each show, so showing the same instance again replaces the previous
     * code.
     */
    fun show(bitmap: Bitmap) {
        binding.ivQrcode.setImageBitmap(bitmap)
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }


    /**
     * Builder holds only the two optional callbacks. If a callback is left null, its button just
     * dismisses the sheet.
     */
    class Builder(private val context: Context) {
        var onSaveListener: (() -> Unit)? = null
        var onShareListener: (() -> Unit)? = null


        fun setOnSaveListener(listener: () -> Unit) = apply {
            onSaveListener = listener
        }

        fun setOnShareListener(listener: () -> Unit) = apply {
            onShareListener = listener
        }

        fun build(): ExpandQrcodeDialog {
            return ExpandQrcodeDialog(context, this)
        }
    }
}
