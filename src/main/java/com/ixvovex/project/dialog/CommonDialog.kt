/*
 * Shows a confirm/cancel prompt whose title, body, button labels, cancelability and callbacks are
 * gathered in a Builder and applied when build() creates the dialog. The init block inflates the
 * binding, copies the Builder's texts into the views, sizes the window and sets cancelability, in
 * that order. Click handlers keep the Builder itself and read its dismiss flags and listeners at
 * click time, so changing those after build() still takes effect, while text changes do not.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogCommonBinding

class CommonDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context) {

    private val binding: DialogCommonBinding = DialogCommonBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        initView()
        adjustDialogWidth() // 动态调整宽度
        // One flag governs both back-press cancelling and outside-touch cancelling, so the Builder
        // cannot set them separately.
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelable)
    }

    private fun initView() {
        // 设置标题
        binding.tvTitle.text = builder.title
        // 设置内容
        binding.tvContent.text = builder.content
        // 设置按钮文字
        binding.btnCancel.text = builder.cancelText
        binding.btnConfirm.text = builder.confirmText

        // 关闭按钮
        binding.ivClose.setOnClickListener {
            // The close icon shares the cancel button's dismissOnCancel flag but fires its own
            // onCloseListener; the dialog is dismissed before the listener runs.
            if (builder.dismissOnCancel) {
                dismiss()
            }
            builder.onCloseListener?.invoke()
        }

        // 取消按钮
        binding.btnCancel.setOnClickListener {
            if (builder.dismissOnCancel) {
                dismiss()
            }
            builder.onCancelListener?.invoke()
        }

        // 确认按钮
        binding.btnConfirm.setOnClickListener {
            // With dismissOnConfirm false the dialog stays open and only the listener runs, so
            // dismissing is then up to the caller.
            if (builder.dismissOnConfirm) {
                dismiss()
            }
            builder.onConfirmListener?.invoke()
        }
    }

    private fun adjustDialogWidth() {
        val displayMetrics = context.resources.displayMetrics
        // For a 1080 px wide screen this gives 864.0, truncated to 864 px below; the height
        // follows the content.
        val width = displayMetrics.widthPixels * 0.8 // 按照屏幕宽度的 80% 设置宽度

        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_10_white) // 设置背景
            setLayout(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT) // 设置宽度和高度
        }
    }

    /**
     * Holds every setting as a public var, each with a chainable setter that returns the same
     * Builder; build() may be called more than once, and every dialog made this way shares this
     * Builder's dismiss flags and listeners.
     */
    class Builder(private val context: Context) {
        var title: String = "提示"
        var content: String = "默认内容"
        var cancelText: String = "取消"
        var confirmText: String = "确认"
        var cancelable: Boolean = true

        var dismissOnCancel: Boolean = true
        var dismissOnConfirm: Boolean = true

        var onCancelListener: (() -> Unit)? = null
        var onCloseListener: (() -> Unit)? = null
        var onConfirmListener: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setContent(content: String) = apply { this.content = content }
        fun setCancelText(text: String) = apply { this.cancelText = text }
        fun setConfirmText(text: String) = apply { this.confirmText = text }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setDismissOnCancel(dismiss: Boolean) = apply { this.dismissOnCancel = dismiss }
        fun setDismissOnConfirm(dismiss: Boolean) = apply { this.dismissOnConfirm = dismiss }

        fun setOnCancelListener(listener: () -> Unit) = apply { this.onCancelListener = listener }
        fun setOnCloseListener(listener: () -> Unit) = apply { this.onCloseListener = listener }
        fun setOnConfirmListener(listener: () -> Unit) = apply { this.onConfirmListener = listener }

        fun build(): CommonDialog {
            return CommonDialog(context, this)
        }
    }
}
