/*
 * Carries total, remaining, sent and used coupon counts, all as strings with no defaults.
 */
package com.ixvovex.project.bean.merchant

data class CouponMerchantCountInfo(
    val all: String,
    val stock_remaining: String,
    val stock_sent: String,
    val stock_used: String
)
