/*
 * Shows a modal agreement dialog whose text links to two web pages and whose two buttons each run
 * an optional callback and then close it. The Builder gathers button labels and callbacks, and
 * build() passes the Builder itself to the private constructor. The labels are read once during
 * construction, so later changes to them do not show. The callbacks are read at click time, so
 * later changes to them still apply.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvovex.project.ui.WebViewActivity
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogInformationConfirmBinding

class InformationConfirmDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    private val binding = DialogInformationConfirmBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        adjustDialogWidth()

        initView()

        // 禁止点击外部取消
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun adjustDialogWidth() {
        // 获取屏幕尺寸
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        // 设置Dialog的宽度为屏幕宽度的90%
        val dialogWidth = (screenWidth * 0.9).toInt()

        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_10_white)
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        // Each setClickSpan styles only the text appended just before it, so only the two
        // bracketed titles are clickable; create() puts the result into tvContent.
        SpanUtils.with(binding.tvContent)
            .append("为了更好的保障您的合法权益，请仔细阅读")
            .append("《用户协议》")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                // The page address is passed under the "url" extra key.
                ActivityUtils.startActivity(Intent(context, WebViewActivity::class.java).apply {
                    putExtra("url", "https://www.app-host.example/userxy.html")
                })
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                ActivityUtils.startActivity(Intent(context, WebViewActivity::class.java).apply {
                    putExtra("url", "https://www.app-host.example/private.html")
                })
            }
            .create()

        // 设置按钮文本
        binding.tvDisagree.text = builder.disagreeText
        binding.btnAgree.text = builder.agreeText

        // 设置点击事件
        binding.tvDisagree.setOnClickListener {
            // The callback runs before dismissal; if none is set, the button only dismisses.
            builder.onCancelListener?.invoke()
            dismiss()
        }

        binding.btnAgree.setOnClickListener {
            builder.onConfirmListener?.invoke()
            dismiss()
        }
    }

    class Builder(private val context: Context) {
        /**
         * These labels are used unless the caller assigns others before build().
         */
        var agreeText: String = "同意"
        var disagreeText: String = "仍不同意"

        var onCancelListener: (() -> Unit)? = null
        var onConfirmListener: (() -> Unit)? = null

        /**
         * Both setters return the Builder so calls can be chained.
         */
        fun setOnCancelListener(listener: () -> Unit) = apply {
            onCancelListener = listener
        }

        fun setOnConfirmListener(listener: () -> Unit) = apply {
            onConfirmListener = listener
        }

        /**
         * Each call makes a new dialog that shares this Builder.
         */
        fun build(): InformationConfirmDialog {
            return InformationConfirmDialog(context, this)
        }
    }
}
