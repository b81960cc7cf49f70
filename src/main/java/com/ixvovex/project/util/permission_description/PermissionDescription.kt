package com.ixvovex.project.util.permission_description

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.Permission
import top.renvaza.duanju.databinding.PermissionDescriptionPopupBinding

/**
 * While the system permission prompt is open, a popup at the top of the screen says what the
 * permission is used for; it closes when the prompt is answered.
 */
class PermissionDescription : OnPermissionDescription {

    private var popup: PopupWindow? = null

    override fun onRequestPermissionStart(activity: Activity, permissions: List<String>) {
        val binding = PermissionDescriptionPopupBinding.inflate(activity.layoutInflater)
        val camera = permissions.contains(Permission.CAMERA)
        binding.tvPermissionDescriptionTitle.text = if (camera) "相机权限使用说明" else "相册权限使用说明"
        binding.tvPermissionDescriptionMessage.text =
            if (camera) "用于拍摄照片并上传，例如设置头像" else "用于从相册选择图片并上传，例如设置头像"
        popup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    override fun onRequestPermissionEnd(activity: Activity, permissions: List<String>) {
        popup?.dismiss()
        popup = null
    }
}
