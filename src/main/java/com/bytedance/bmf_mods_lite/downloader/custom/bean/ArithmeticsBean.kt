/*
 * Gson-mapped response holding a status code, default 0, and optional arithmetic data, null when
 * absent.
 */
package com.bytedance.bmf_mods_lite.downloader.custom.bean

import com.google.gson.annotations.SerializedName

data class ArithmeticsBean(
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("data")
    val data: ArithmeticsData? = null
)
