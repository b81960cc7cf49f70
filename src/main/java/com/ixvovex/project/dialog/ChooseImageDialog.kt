/*
 * Shows a bottom sheet that lets the user pick the camera or the photo album as an image source,
 * with each choice gated behind its runtime permission. A Builder collects optional callbacks.
 * build() then creates the dialog, whose init installs the inflated layout into a BottomSheet and
 * wires the click handlers, and show() must be called to display it. Each source button checks its
 * permission first. If the permission is already held, the button fires its callback and closes;
 * otherwise it requests the permission through XXPermissions and fires and closes only once it is
 * granted.
 */
package com.ixvovex.project.dialog

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.ixvovex.project.util.permission_description.PermissionDescription
import com.ixvovex.project.util.permission_description.PermissionInterceptor
import top.renvaza.duanju.databinding.DialogChooseImageBinding

class ChooseImageDialog private constructor(private val context: Context, private val builder: Builder) {

    /**
     * Inflated without a parent view; init makes its root the sheet's content, so all click
     * handlers hang off these views.
     */
    private val binding = DialogChooseImageBinding.inflate(LayoutInflater.from(context))
    private val dialog: BottomSheet

    init {
        dialog = BottomSheet(context)
        dialog.setContentView(binding.root)
        setupDialog()
        setupListeners()
    }

    private fun setupDialog() {
        // Tapping outside or pressing back closes the sheet without firing any callback.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }

    private fun setupListeners() {
        binding.tvCamera.setOnClickListener {
            // The request path is entered only when the camera permission is missing; otherwise
            // the else branch acts at once without a prompt.
            if (!XXPermissions.isGrantedPermissions(
                    context,
                    Permission.CAMERA
                )
            ) {
                // The interceptor and description objects customise how the prompt is presented;
                // the result arrives asynchronously in the callback below.
                XXPermissions.with(context)
                    .permission(Permission.CAMERA) // 申请单个权限
                    .interceptor(PermissionInterceptor()) // 设置权限请求拦截器（局部设置）
                    .description(PermissionDescription())// 设置自定义权限说明弹窗
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // Only one permission is requested, so allGranted is true once the
                            // camera is granted; if it is false, nothing happens and the sheet
                            // stays open.
                            if (allGranted) {
                                builder.onCameraListener?.invoke()
                                dialog.dismiss()
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // A permanent denial means the system will not prompt again, so after
                            // the toast the user is sent to grant the permission manually; in both
                            // branches the sheet stays open and no callback fires.
                            if (doNotAskAgain) {
                                ToastUtils.showShort("被永久拒绝授权，请手动授予拍照权限")
                                XXPermissions.startPermissionActivity(context, permissions)
                            } else {
                                ToastUtils.showShort("获取拍照权限失败")
                            }
                        }
                    })
            } else {
                // The permission is already held, so the callback runs before the sheet closes.
                builder.onCameraListener?.invoke()
                dialog.dismiss()
            }
        }
        binding.tvAlbum.setOnClickListener {
            // Same flow as the camera button, but for READ_MEDIA_IMAGES and the album callback.
            if (!XXPermissions.isGrantedPermissions(
                    context,
                    Permission.READ_MEDIA_IMAGES
                )
            ) {
                XXPermissions.with(context)
                    .permission(Permission.READ_MEDIA_IMAGES) // 申请单个权限
                    .interceptor(PermissionInterceptor()) // 设置权限请求拦截器（局部设置）
                    .description(PermissionDescription())// 设置自定义权限说明弹窗
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (allGranted) {
                                builder.onAlbumListener?.invoke()
                                dialog.dismiss()
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                ToastUtils.showShort("被永久拒绝授权，请手动授予权限")
                                XXPermissions.startPermissionActivity(context, permissions)
                            } else {
                                ToastUtils.showShort("获取相册权限失败")
                            }
                        }
                    })
            } else {
                builder.onAlbumListener?.invoke()
                dialog.dismiss()
            }
        }
        // Cancel only closes the sheet; neither callback runs.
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
     * The dialog keeps a reference to this Builder and reads its listeners at tap time, so
     * listeners set after build() still take effect.
     */
    class Builder(private val context: Context) {
        internal var onCameraListener: (() -> Unit)? = null
        internal var onAlbumListener: (() -> Unit)? = null

        fun setOnCameraListener(listener: () -> Unit) = apply {
            this.onCameraListener = listener
        }

        fun setOnAlbumListener(listener: () -> Unit) = apply {
            this.onAlbumListener = listener
        }


        /**
         * Each call inflates a new layout and creates a new BottomSheet.
         */
        fun build() = ChooseImageDialog(context, this)
    }
}
