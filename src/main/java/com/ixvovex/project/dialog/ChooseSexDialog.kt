/*
 * Shows a bottom sheet for choosing male or female and reports the choice as a string through a
 * callback set on its Builder. build() creates the dialog, whose init installs the inflated layout
 * into a BottomSheet and attaches the click handlers; show() displays it.
 */
package com.ixvovex.project.dialog

import android.content.Context
import android.view.LayoutInflater
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import top.renvaza.duanju.databinding.DialogChooseSexBinding

class ChooseSexDialog private constructor(private val context: Context, private val builder: Builder) {

    private val binding = DialogChooseSexBinding.inflate(LayoutInflater.from(context))
    private val dialog: BottomSheet

    init {
        dialog = BottomSheet(context)
        dialog.setContentView(binding.root)
        setupDialog()
        setupListeners()
    }

    private fun setupDialog() {
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }

    private fun setupListeners() {
        binding.tvMan.setOnClickListener {
            // Passes the fixed label for male, then closes. Because the callback is null-safe,
            // with no listener set a tap only closes the sheet.
            builder.onConfirmListener?.invoke("男")
            dialog.dismiss()
        }
        binding.tvWoman.setOnClickListener {
            builder.onConfirmListener?.invoke("女")
            dialog.dismiss()
        }
        // Cancel closes without a callback, just like tapping outside or pressing back.
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * The dialog reads the listener from this Builder when a button is tapped, so a listener set
     * after build() is still used.
     */
    class Builder(private val context: Context) {
        internal var onConfirmListener: ((sex: String) -> Unit)? = null

        fun setOnConfirmListener(listener: (sex: String) -> Unit) = apply {
            this.onConfirmListener = listener
        }

        fun build() = ChooseSexDialog(context, this)
    }
}
