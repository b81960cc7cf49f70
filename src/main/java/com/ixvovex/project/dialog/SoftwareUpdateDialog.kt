/*
 * Shows an app update prompt with a version title, a description and cancel and update buttons.
 * Callers set fields on Builder and call build(), which hands the Builder itself to the private
 * constructor. The dialog reads the text and the forcedUpdate flag once in init. It reads the two
 * listeners from the builder only when a button is tapped. One flag, forcedUpdate, controls the
 * cancel button and whether the back key or an outside tap can close the dialog.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvovex.project.util.visOrGone
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogSofrwareUpdateBinding

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class SoftwareUpdateDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    private val binding = DialogSofrwareUpdateBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        adjustDialogWidth()

        // 设置对话框的监听器
        initView()
        // When forcedUpdate is true the back key cannot close the dialog, so only the update
        // button can dismiss it.
        setCancelable(!builder.forcedUpdate)
        setCanceledOnTouchOutside(!builder.forcedUpdate)
    }

    // 设置对话框宽度为屏幕宽度的 90%
    private fun adjustDialogWidth() {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives a 972 px dialog.
        val dialogWidth = (screenWidth * 0.9).toInt() // 屏幕宽度的 90%

        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)  // 设置透明背景（可选）
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT) // 设置窗口参数
        }

    }

    // 初始化视图和事件监听
    private fun initView() {
        with(binding) {
            tvVersion.text = builder.versionTitle
            tvContent.text = builder.featureDescription
            // Passes false when the update is forced, so the cancel button follows the same flag
            // that blocks back and outside dismissal.
            tvCancel.visOrGone(!builder.forcedUpdate)

            // 设置取消按钮点击事件
            tvCancel.setOnClickListener {
                // The callback runs before dismiss(); with no listener set, the tap only closes
                // the dialog.
                builder.onCancelListener?.invoke()
                dismiss()
            }

            // 设置更新按钮点击事件
            tvUpdate.setOnClickListener {
                builder.onUpdateListener?.invoke()
                dismiss()
            }
        }
    }

    // Builder 用于构建 SoftwareUpdateDialog 对象
    class Builder(private val context: Context) {

        /**
         * These defaults are used when the matching setter is never called before build().
         */
        var versionTitle: String = "发现新版本"  // 版本标题
        var forcedUpdate: Boolean = false  // 是否强制更新
        var featureDescription: String = "建议立即更新以获得最佳体验"  // 功能描述
        var onCancelListener: (() -> Unit)? = null  // 取消按钮的监听器
        var onUpdateListener: (() -> Unit)? = null  // 更新按钮的监听器

        // 设置版本标题
        fun setVersionTitle(title: String) = apply { this.versionTitle = title }

        // 设置是否强制更新
        fun setForcedUpdate(forcedUpdate: Boolean) = apply { this.forcedUpdate = forcedUpdate }

        // 设置功能描述
        fun setFeatureDescription(description: String) = apply { this.featureDescription = description }

        // 设置取消事件监听器
        fun setOnCancelListener(listener: () -> Unit) = apply { this.onCancelListener = listener }

        // 设置更新事件监听器
        fun setOnUpdateListener(listener: () -> Unit) = apply { this.onUpdateListener = listener }

        // 构建并返回 SoftwareUpdateDialog 对象
        fun build(): SoftwareUpdateDialog = SoftwareUpdateDialog(context, this)
    }
}
