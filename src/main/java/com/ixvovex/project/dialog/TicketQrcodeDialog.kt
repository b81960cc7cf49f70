/*
 * Shows a coupon QR code with a title, a subtitle and a page label. The back key and outside taps
 * cannot close it; only the close icon can. The caller registers callbacks with setEventListener
 * and fills the content with setCouponMerchantCodeInfo, and can call it again to refresh. Tapping
 * the code calls the refresh callback but keeps the dialog open.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.ixvovex.project.bean.merchant.CouponMerchantCodeInfo
import com.ixvovex.project.util.load
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogTicketQrcodeBinding

class TicketQrcodeDialog(context: Context) :
    Dialog(context) {

    private var onRefreshListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    private val binding = DialogTicketQrcodeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        initEvent()
        adjustDialogWidth()
        // Together with the next line, this leaves the close icon as the only way to dismiss the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initEvent() {
        binding.ivClose.setOnClickListener {
            onCancelListener?.invoke()
            dismiss()
        }

        // This tap does not dismiss, so the caller can fetch a new code and push it back in
        // through setCouponMerchantCodeInfo.
        binding.ivQrcode.setOnClickListener {
            onRefreshListener?.invoke()
        }
    }

    /**
     * This takes a String, so it overloads Dialog.setTitle(CharSequence) and writes to the
     * layout's title view, not the window title.
     */
    fun setTitle(title: String) {
        binding.tvTitle.setText(title)
    }

    fun setEventListener(onRefreshListener: () -> Unit, onCancelListener: () -> Unit) {
        this.onRefreshListener = onRefreshListener
        this.onCancelListener = onCancelListener
    }

    /**
     * For consumption type 2, the subtitle is built as a span of text around min_amount and
     * discount_amount, with both amounts at size 20 in red. Any other type shows consumption.name.
     */
    fun setCouponMerchantCodeInfo(pageInfo: String, info: CouponMerchantCodeInfo) {
        if (info.consumption!!.type == 2) {
            SpanUtils.with(binding.tvSubtitle)
                .append("满")
                .append(info.consumption!!.min_amount)
                .setFontSize(20, true)
                .setForegroundColor(Color.parseColor("#FF404B"))
                .append("减")
                .append(info.consumption!!.discount_amount)
                .setFontSize(20, true)
                .setForegroundColor(Color.parseColor("#FF404B"))
                .append("代金券")
                .create()
        } else {
            if (info.consumption!!.type == 2) {
                binding.tvSubtitle.setText(info.consumption!!.name)
            } else {
                binding.tvSubtitle.setText(info.consumption!!.name)
            }
        }
        binding.ivQrcode.load(info.qrcode_url)
        // pageInfo is shown exactly as the caller formats it.
        binding.tvNum.setText(pageInfo)
    }

    // 设置对话框宽度为屏幕宽度的 90%
    private fun adjustDialogWidth() {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val dialogWidth = (screenWidth * 0.9).toInt() // 屏幕宽度的 90%

        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_10_white)  // 设置背景
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT) // 设置窗口参数
        }

    }

}
