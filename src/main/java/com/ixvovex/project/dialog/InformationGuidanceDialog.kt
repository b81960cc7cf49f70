/*
 * Builds a non-cancellable consent dialog that shows a long notice with six clickable document
 * titles, each opening WebViewActivity with a page address under the "url" extra. Builder collects
 * the two button labels and the two callbacks, and build() passes itself to the private
 * constructor. The dialog keeps that Builder: it copies the labels once while initialising, but
 * reads the callbacks only when a button is tapped. Either button runs its callback, if one is
 * set, and then dismisses the dialog.
 */
package com.ixvovex.project.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvovex.project.ui.WebViewActivity
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogInformationGuidanceBinding

/**
 * The constructor is private, so dialogs are created only through Builder.build().
 */
class InformationGuidanceDialog private constructor(
    context: Context,
    private val builder: Builder
) : Dialog(context) {

    /**
     * The binding is inflated without a parent view, and its root becomes the content view in
     * init.
     */
    private val binding = DialogInformationGuidanceBinding.inflate(LayoutInflater.from(context))

    /**
     * The content view is set before the window is sized. With back-press and outside-touch
     * cancelling turned off, only the two buttons can close the dialog.
     */
    init {
        setContentView(binding.root)
        adjustDialogWidth()
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The width is 90% of the screen width, truncated to an int. For example, 1080 px gives 972
     * px, and the height wraps the content.
     */
    private fun adjustDialogWidth() {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val dialogWidth = (screenWidth * 0.9).toInt()

        // If the window is null, the background and size are left unchanged.
        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_10_white)
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        // setClickSpan applies to the segment appended just before it. Each title is therefore
        // followed by its own underlined click span in the 0267FE colour, while plain segments
        // such as "和" stay unclickable. create() puts the finished text into tvContent.
        SpanUtils.with(binding.tvContent)
            .append("欢迎使用圆圆鲤剧场\n1、我们将通过")
            .append("《用户协议》、")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                // Each span starts WebViewActivity and passes the page to load under the extra key
                // "url". The other five spans follow the same pattern.
                ActivityUtils.startActivity(Intent(
                    context,
                    WebViewActivity::class.java
                ).apply {
                    putExtra("url", "https://www.app-site.example/userxy.html")
                })
            }
            .append("《隐私政策》、")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                ActivityUtils.startActivity(Intent(
                    context,
                    WebViewActivity::class.java
                ).also {
                    it.putExtra("url","https://www.app-site.example/private.html")
                })
            }
            .append("《收集个人信息明示清单》、")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                ActivityUtils.startActivity(Intent(
                    context,
                    WebViewActivity::class.java
                ).also {
                    it.putExtra("url", "http://m.app-site.example/#/personInfo")
                })
            }
            .append("《个人信息第三方共享清单》、")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                ActivityUtils.startActivity(Intent(
                    context,
                    WebViewActivity::class.java
                ).also {
                    it.putExtra("url", "https://www.app-site.example/dr-sdk.html")
                })
            }
            .append("《儿童个人信息保护规则指引》、")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                ActivityUtils.startActivity(Intent(
                    context,
                    WebViewActivity::class.java
                ).also {
                    it.putExtra("url", "https://www.app-site.example/etxy.html")
                })
            }
            .append("和")
            .append("《青少年文明公约》、")
            .setClickSpan(ContextCompat.getColor(context, R.color.color_0267FE), true) {
                ActivityUtils.startActivity(Intent(
                    context,
                    WebViewActivity::class.java
                ).also {
                    it.putExtra("url", "https://www.app-site.example/qsn.html")
                })
            }
            .append("帮助您了解我们收集、使用、存储个人信息的情况。\n" +
                    "特别是我们所收集的个人信息类型及用途，以及对信息的保护措施。" +
                    "您可以在本软件内“我的-关于我们“中查看《用户协议》、《隐私政策》、《收集个人信息明示清单》、《个人信息第三方共享清单》、《青少年文明公约》和《儿童个人信息保护规则指引》的内容并了解到您所享有的相关权利实现途径。\n" +
                    "2、在使用本软件时，我们会收集、使用设备标识信息用于用户账号生成。\n" +
                    "3、我们可能会申请以下权限：\n" +
                    " （1）访问电话，以保障软件服务的安全运营及效率，并用于统计及安全校验；\n" +
                    "（2）访问相机，您可以使用摄像头进行拍摄并上传图像；\n" +
                    "（3）访问本地存储，帮助您缓存视频内容，便于观看；\n" +
                    "（4）访问您设备上的媒体内容和文件，用于读写视频信息、视频集图片的缓存，提升应用使用流畅度；\n" +
                    "（5） 开启推送，您可以通过开启推送权限来接收本软件推送的消息；\n" +
                    "（6） 开启无线数据，您可以通过连接无线网络或蜂窝数据来实现本软件需要的联网功能；\n" +
                    "（7） 开启护眼模式，您在开启护眼模式后会添加护眼模式的悬浮窗，并需要获取您的进程列表保证悬浮窗的状。\n" +
                    "（8） 收集设备传感器信息，支持广告三方SDK下发的多种广告样式，如摇一摇等。" +
                    "以上权限不会默认开启，您有权拒绝或取消授权。" +
                    "如您同意请点击“同意”按钮以开启我们的服务。")
            .create()

        // The labels are copied here once, so changing agreeText or disagreeText on the Builder
        // after build() does not relabel the buttons.
        binding.tvDisagree.text = builder.disagreeText
        binding.btnAgree.text = builder.agreeText

        // 绑定点击事件
        binding.tvDisagree.setOnClickListener {
            // The listener is read from the Builder at click time, so a listener set after build()
            // still fires. If it is null, the tap only dismisses the dialog, and the callback
            // always runs before dismiss().
            builder.onCancelListener?.invoke()
            dismiss()
        }
        binding.btnAgree.setOnClickListener {
            builder.onConfirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * The properties are public vars, so callers can either assign them directly or chain the
     * setter functions.
     */
    class Builder(private val context: Context) {
        var onCancelListener: (() -> Unit)? = null
        var onConfirmListener: (() -> Unit)? = null
        var agreeText: String = "同意"
        var disagreeText: String = "不同意"

        // Distinct JVM name avoids a clash with the property setter of the same signature
        @JvmName("setOnCancelListener_2")
        fun setOnCancelListener(listener: () -> Unit): Builder {
            onCancelListener = listener
            return this
        }

        @JvmName("setOnConfirmListener_2")
        fun setOnConfirmListener(listener: () -> Unit): Builder {
            onConfirmListener = listener
            return this
        }

        /**
         * Each call creates a new dialog that shares this Builder and its callbacks.
         */
        fun build() = InformationGuidanceDialog(context, this)
    }
}
