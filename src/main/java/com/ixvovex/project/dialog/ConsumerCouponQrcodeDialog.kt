/*
 * Shows a coupon QR code with title, subtitle, number and validity text taken from a Builder, and
 * the user can leave it only through its close icon because back-press and outside touches are
 * disabled. The caller supplies the QR image through show(bitmap), and calling it again replaces
 * the image. Tapping the image only reports a refresh request through the Builder's listener and
 * leaves producing a new image to the caller.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.LinearLayout
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogConsumerCouponticketQrcodeBinding

class ConsumerCouponQrcodeDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context) {

    private val binding: DialogConsumerCouponticketQrcodeBinding = DialogConsumerCouponticketQrcodeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        adjustDialogWidth() // 动态调整宽度
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun adjustDialogWidth() {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // A 1080 px screen gives 972 px, wider than the 80% used by CommonDialog; the height
        // follows the content.
        var width = (screenWidth * 0.9).toInt() // 动态计算宽度

        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_10_white) // 设置背景
            setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT) // 设置宽度和高度
        }
    }

    /**
     * The image is set before show() so the dialog never appears with an empty QR view; calling
     * this while already showing just swaps the bitmap.
     */
    fun show(bitmap: Bitmap) {
        binding.ivQrcode.setImageBitmap(bitmap)
        show()
    }

    private fun initView() {

        binding.tvTitle.text = builder.title

        binding.tvSubtitle.text = builder.subTitle

        binding.tvNum.text = builder.numStr

        binding.tvValidity.text = builder.validity

        // 关闭按钮
        binding.ivClose.setOnClickListener {
            // Unlike the other dialogs here, the cancel listener runs before dismiss(), and
            // dismissal is unconditional.
            builder.onCancelListener?.invoke()
            dismiss()
        }

        // 点击二维码刷新
        binding.ivQrcode.setOnClickListener {
            builder.onRefreshListener?.invoke()
        }
    }

    class Builder(private val context: Context) {
        var title: String = ""
        var subTitle: String = ""
        var numStr: String = ""
        var validity: String = ""


        var onRefreshListener: (() -> Unit)? = null
        var onCancelListener: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setSubTitle(subTitle: String) = apply { this.subTitle = subTitle }
        fun setNumStr(numStr: String) = apply { this.numStr = numStr }
        fun setValidity(validity: String) = apply { this.validity = validity }

        fun setOnRefreshListener(listener: () -> Unit) = apply { this.onRefreshListener = listener }
        fun setOnCancelListener(listener: () -> Unit) = apply { this.onCancelListener = listener }

        fun build(): ConsumerCouponQrcodeDialog {
            return ConsumerCouponQrcodeDialog(context, this)
        }
    }
}
