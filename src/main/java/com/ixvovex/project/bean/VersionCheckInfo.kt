package com.ixvovex.project.bean

/**
 *
 * @desc: 版本信息实体类
 *
 */
data class VersionCheckInfo(
       val content: String,
       val downloadurl: String,
       val enforce: Int,
       val version_code: Int,
       val packagesize: String,
       val platform: String,
       val version: String
)
