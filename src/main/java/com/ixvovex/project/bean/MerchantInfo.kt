/*
 * Immutable merchant record in which every field has a default, so it can be built from any subset
 * of named arguments.
 */
package com.ixvovex.project.bean

/**
 * Only id defaults to -1, while the other numbers default to 0 and strings to empty; amount is
 * held as a String.
 */
data class MerchantInfo(
    val id: Int = -1,
    val address: String = "",
    val amount: String = "",
    val city: String = "",
    val code: String = "",
    val intro: String = "",
    val is_self_verification: Int = 0,
    val level: Int = 0,
    val level_txt: String = "",
    val logo_image: String = "",
    val merchant_id: Int = 0,
    val name: String = "",
    val shortname: String = "",
    val status: String = "",
    val status_txt: String = "",
    val tel: String = "",
    val total: Int = 0
)
