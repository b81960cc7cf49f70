/*
 * Shows a loading dialog with a message that back-press can cancel but outside touches cannot.
 * Each start launches a timer in the owner's lifecycleScope that dismisses the dialog after
 * TIMEOUT_MS, and dismiss() cancels that timer.
 */
package com.ixvovex.project.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.renvaza.duanju.databinding.DialogLoadingBinding

class LoadingDialog(
    context: Context,
    private val owner: LifecycleOwner
) : AlertDialog(context) {

     /**
      * 15,000 ms is 15 seconds.
      */
     val TIMEOUT_MS = 15_000L
    private var binding: DialogLoadingBinding  = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    private var timeoutJob: Job? = null

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    fun show(message: String = "加载中。。。") {
        binding.tvLoadingText.setText(message)
        // This resolves to the no-argument show() inherited from Dialog, not back to this
        // overload.
        show()
    }

    override fun onStart() {
        super.onStart()
        // A timer left over from an earlier start is cancelled, so only one timer runs at a time.
        timeoutJob?.cancel()
        // 用 owner 来启动一个超时任务
        timeoutJob = owner.lifecycleScope.launch {
            delay(TIMEOUT_MS)
            if (isShowing) dismiss()
        }
    }

    override fun dismiss() {
        // 取消超时任务，防止 Dialog 已经关闭还触发超时
        timeoutJob?.cancel()
        super.dismiss()
    }
}
