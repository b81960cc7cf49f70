package com.ixvovex.project.bean

/**
 * Description: 验证码入场信息
 */
data class QrcodeInfo(
    val code: String,
    val qrcode_url: String
)
