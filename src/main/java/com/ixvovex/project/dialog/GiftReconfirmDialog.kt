/*
 * A centered dialog that repeats the gift name and count before a gift is sent. Builder collects
 * the text, flags and callbacks. build constructs the dialog, and init sets the content, width,
 * view texts and cancel rules in that order. The close and cancel buttons behave the same way;
 * confirm has its own flag and callback.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogGifeReconfirmBinding

/**
 * 送礼再次确认
 */
class GiftReconfirmDialog private constructor(
    context: Context,
    private val builder: Builder
) : Dialog(context) {

    private val binding = DialogGifeReconfirmBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        adjustDialogWidth()
        initView()
        // cancelable governs both back press and outside taps. Closing the dialog that way does
        // not call onCancelListener; only the close and cancel buttons do.
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelable)
    }

    private fun adjustDialogWidth() {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // The width is 90% of the screen; for example, 1080 px gives 972 px. The height wraps the
        // content.
        val dialogWidth = (screenWidth * 0.9).toInt()
        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_10_white)
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        binding.tvGiftName.text = builder.giftName
        // The count is shown as given; for example, 5 gives "赠送数量: 5张".
        binding.tvGiftNum.text = "赠送数量: ${builder.giftCount}张"
        binding.ivClose.setOnClickListener {
            // Dismissal happens before the callback runs. With dismissOnCancel false, the dialog
            // stays open and the callback or the caller must close it.
            if (builder.dismissOnCancel) {
                dismiss()
            }
            builder.onCancelListener?.invoke()
        }
        binding.btnCancel.setOnClickListener {
            if (builder.dismissOnCancel) {
                dismiss()
            }
            builder.onCancelListener?.invoke()
        }
        binding.btnConfirm.setOnClickListener {
            // With dismissOnConfirm false, the dialog stays open after confirm, which lets the
            // caller close it only once its own work is done.
            if (builder.dismissOnConfirm) {
                dismiss()
            }
            builder.onConfirmListener?.invoke()
        }
    }


    class Builder(private val context: Context) {
        var giftName: String = ""
        var giftCount: Int = 0
        var cancelable: Boolean = true
        var dismissOnCancel: Boolean = true
        var dismissOnConfirm: Boolean = true
        var onCancelListener: (() -> Unit)? = null
        var onConfirmListener: (() -> Unit)? = null

        fun setGiftName(name: String) = apply { giftName = name }
        fun setGiftCount(count: Int) = apply { giftCount = count }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setDismissOnCancel(dismiss: Boolean) = apply { dismissOnCancel = dismiss }
        fun setDismissOnConfirm(dismiss: Boolean) = apply { dismissOnConfirm = dismiss }
        fun setOnCancelListener(listener: () -> Unit) = apply { onCancelListener = listener }
        fun setOnConfirmListener(listener: () -> Unit) = apply { onConfirmListener = listener }

        fun build(): GiftReconfirmDialog {
            return GiftReconfirmDialog(context, this)
        }
    }
}
