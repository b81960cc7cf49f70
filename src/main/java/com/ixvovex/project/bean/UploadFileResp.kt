/*
 * Holds a file's url, name and size, each defaulting to empty or zero.
 */
package com.ixvovex.project.bean

data class UploadFileResp(
    val url: String = "",
    val name: String = "",
    val size: Int = 0,
)
