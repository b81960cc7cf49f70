/*
 * A dialog that shows a download's progress and cannot be cancelled. The caller shows it, then
 * calls updateProgress with a percentage to move the bar and the label, and setMessage to change
 * the title.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogDownloadProgressBinding

class DownloadProgressDialog(context: Context) : Dialog(context) {

    /**
     * The binding is inflated when the dialog is constructed, so updateProgress and setMessage can
     * be called even before show.
     */
    private val binding = DialogDownloadProgressBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Neither back press nor outside taps close it, so the owner must dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.progressBar.progressTintList = ContextCompat.getColorStateList(context, R.color.color_0267FE)
    }

    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        // The label shows the value as given; for example, 42 gives "42%".
        binding.tvProgress.text = "$progress%"
    }

    fun setMessage(message: String) {
        binding.tvTitle.text = message
    }
}
