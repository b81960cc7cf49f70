/*
 * Carries the data for sharing a playlet; all fields are read-only and required, with no defaults.
 */
package com.ixvovex.project.bean

data class ShareInfo(
    val beian: String,
    val count: Int,
    val cover: String,
    val desc: String,
    val playlet_id: String,
    val sum: Int,
    val title: String,
    val url: String,
    val user_id: Int
)
