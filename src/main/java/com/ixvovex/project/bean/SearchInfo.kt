/*
 * Holds one search result; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.ixvovex.project.bean

import android.text.SpannableString

/**
 * Only descSpan and nameSpan are var, and as data class fields they count in equals and hashCode.
 */
data class SearchInfo(
    val actors: String = "",
    val count: Int = 0,
    val cover: String = "",
    val desc: String = "",
    val id: String = "",
    val is_h5: Int = 0,
    val playlet_id: Int = 0,
    val number: Int = 0,
    val name: String = "",
    val recommend_flag: String = "",
    val sum: String = "",
    val tags: String = "",
    var descSpan: SpannableString = SpannableString("")
    ,
    var nameSpan: SpannableString = SpannableString("")
)
