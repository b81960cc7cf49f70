/*
 * Asks the user to confirm activating a VIP coupon, with title, subtitle, confirm label,
 * cancelability and callbacks gathered in a Builder and applied when build() creates the dialog.
 * The close icon and cancel button both end in onCancelListener, each first dismissing according
 * to its own flag, while the confirm button uses dismissOnConfirm and onConfirmListener. The
 * window background is made transparent and no width is set, so the layout's own shape and size
 * decide how the dialog looks.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import top.renvaza.duanju.databinding.DialogActivationConfirmBinding

class DialogActivationConfirm private constructor(context: Context, private val builder: Builder) :
    Dialog(context) {

    private val binding: DialogActivationConfirmBinding = DialogActivationConfirmBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        initView()
        adjustDialogSize()
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelable)
    }

    private fun initView() {
        // 设置标题
        binding.tvTitle.text = builder.title
        // An empty title hides the view entirely, so setTitle("") removes the header instead of
        // leaving a blank line.
        binding.tvTitle.visibility = if(builder.title.isEmpty()){
            View.GONE
        }else View.VISIBLE
        // 设置内容
        binding.tvSubtitle.text = builder.subtitle
        // 设置按钮文字
        binding.btnConfirm.text = builder.confirmText

        binding.ivClose.setOnClickListener {
            // 关闭按钮
            if (builder.dismissOnCancel) {
                dismiss()
            }
            builder.onCancelListener?.invoke()
        }

        // Dismissal here follows dismissOnSave, not dismissOnCancel, yet it calls the same
        // onCancelListener as the close icon, so the listener cannot tell the two apart.
        binding.btnCancel.setOnClickListener {
            // 取消按钮
            if (builder.dismissOnSave) {
                dismiss()
            }
            builder.onCancelListener?.invoke()
        }

        binding.btnConfirm.setOnClickListener {
            // 去激活按钮
            if (builder.dismissOnConfirm) {
                dismiss()
            }
            builder.onConfirmListener?.invoke()
        }
    }

    private fun adjustDialogSize() {
        window?.apply {
            // Transparent rather than a drawable shape as in the other dialogs; without it the
            // platform's default window background would show around the layout.
            setBackgroundDrawableResource(android.R.color.transparent) // 设置透明背景
        }
    }



    class Builder(private val context: Context) {
        var title: String = "VIP短剧30日畅享券"
        var subtitle: String = "平台只允许激活一张VIP券，激活该张券后\n原激活券（若有）将会自动失效"
        var saveText: String = "保存"
        var confirmText: String = "确认"
        /**
         * Applies to both back-press cancelling and outside-touch cancelling.
         */
        var cancelable: Boolean = true
        var dismissOnCancel: Boolean = true
        var dismissOnSave: Boolean = true
        var dismissOnConfirm: Boolean = true

        var onCancelListener: (() -> Unit)? = null
        var onConfirmListener: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setSubtitle(subtitle: String) = apply { this.subtitle = subtitle }
        fun setSaveText(text: String) = apply { this.saveText = text }
        fun setConfirmText(text: String) = apply { this.confirmText = text }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setDismissOnCancel(dismiss: Boolean) = apply { this.dismissOnCancel = dismiss }
        fun setDismissOnSave(dismiss: Boolean) = apply { this.dismissOnSave = dismiss }
        fun setDismissOnConfirm(dismiss: Boolean) = apply { this.dismissOnConfirm = dismiss }

        fun setOnCancelListener(listener: () -> Unit) = apply { this.onCancelListener = listener }
        fun setOnConfirmListener(listener: () -> Unit) = apply { this.onConfirmListener = listener }

        fun build(): DialogActivationConfirm {
            return DialogActivationConfirm(context, this)
        }
    }
}
