package com.ixvovex.project.bean

/**
 * Description: play_auth_token:对应播放凭证 playauth值
 */
data class PlayAuthInfo(
    val play_auth_token: String
)
