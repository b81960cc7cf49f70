package com.ixvovex.project.bean

/**
 * 下载状态
 */
data class DownState(
    //状态
    val state: Int = 0,
    //进度
    val progress: Int = 0,
    //文件地址
    val filePath: String = "",
    val errorMsg: String = ""
)
