// Plain stand-in for the video SDK's bmf_mods_lite model-list beans (SDK not served; engine/renderer not rebuilt).
package com.bytedance.bmf_mods_lite.downloader.custom.bean

data class ArithmeticsData(val arithmetics: Arithmetics? = null)

data class Arithmetics(val cakeCook: List<CakeCook>? = null)

data class CakeCook(val fileUrl: FileUrl? = null)

data class FileUrl(val uri: String? = null, val urlList: List<String>? = null)
