package com.ixvovex.project.bean.merchant

/**
 * One verification record (verification/getList): who redeemed which coupon, and when.
 */
data class VerificationInfo(
    val avatar: String = "",
    val nickname: String = "",
    val coupon_name: String = "",
    val discount_amount: String = "",
    val create_time: String = ""
)
