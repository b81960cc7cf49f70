/*
 * A bottom sheet that asks how many tickets to give. It shows the merchant and ticket text from
 * Builder and has an editable count field. build creates the sheet, and init fills it once from
 * Builder. The confirm callback and autoDismiss are read from Builder on each click, so later
 * changes to them take effect. Confirm parses the field and passes the count to the callback only
 * when it is above zero.
 */
package com.ixvovex.project.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import top.renvaza.duanju.databinding.DialogGiveTicketBinding

class GiftInformationDialog private constructor(
    private val context: Context,
    private val builder: Builder
) {

    private val binding = DialogGiveTicketBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheet(context)

    init {
        dialog.setContentView(binding.root)
        setupDialog()
        setupListeners()
        setupData()
    }

    private fun setupDialog() {
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // A count of zero or less shows a warning and keeps the sheet open. With autoDismiss
        // false, a valid count also leaves it open, so the caller must call dismiss.
        binding.btnConfirm.setOnClickListener {
            val count = getInputCount()
            if (count > 0) {
                builder.onConfirmListener?.invoke(count)
                if (builder.autoDismiss) {
                    dialog.dismiss()
                }
            } else {
                XToastUtils.warning("请输入有效数量")
            }
        }
    }

    private fun setupData() {
        binding.stvMerchantInfo.setRightString(builder.merchantInfo)
        binding.stvTicketInfo.setRightString(builder.ticketInfo)
        // A null countHint falls back to the built-in hint text.
        binding.etGiftNumber.hint = builder.countHint ?: "请输入赠送数量"

        // A default of 0 or less leaves the field empty, so the hint is shown.
        if (builder.defaultCount > 0) {
            binding.etGiftNumber.setText(builder.defaultCount.toString())
        }
    }

    /**
     * Input that is empty, not a number or too large for Int throws NumberFormatException and
     * becomes 0. For example, "" or "abc" gives 0 and "3" gives 3. Negative input parses but is
     * then rejected by the count > 0 check.
     */
    private fun getInputCount(): Int {
        val inputText = binding.etGiftNumber.text.toString()
        return try {
            inputText.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }


    /**
     * merchantInfo, ticketInfo, countHint and defaultCount are copied into the views only when
     * build runs init.
     */
    class Builder(private val context: Context) {
        var merchantInfo: String = ""
        var ticketInfo: String = "观影券"
        var countHint: String? = null
        var defaultCount: Int = 0
        var onConfirmListener: ((Int) -> Unit)? = null
        var autoDismiss: Boolean = true

        fun setMerchantInfo(info: String) = apply { merchantInfo = info }
        fun setTicketInfo(info: String) = apply { ticketInfo = info }
        fun setCountHint(hint: String) = apply { countHint = hint }
        fun setDefaultCount(count: Int) = apply { defaultCount = count }
        fun setOnConfirmListener(listener: (Int) -> Unit) = apply {
            onConfirmListener = listener
        }

        fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }

        fun build(): GiftInformationDialog {
            return GiftInformationDialog(context, this)
        }
    }
}
