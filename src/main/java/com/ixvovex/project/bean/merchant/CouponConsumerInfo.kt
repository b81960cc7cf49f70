/*
 * Holds one coupon's figures: amounts kept as strings, type and validity codes, and stock counts
 * split by state. Only status and isSelected can change after construction.
 */
package com.ixvovex.project.bean.merchant

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class CouponConsumerInfo(
    val coupon_consumption_id: Int = 0,
    val discount_amount: String = "",
    val inflate: Int = 0,
    val min_amount: String = "",
    val name: String = "",
    var status: String = "",
    val stock: Int = 0,
    val stock_received: Int = 0,
    val stock_remaining: Int = 0,
    val stock_unbind: Int = 0,
    val stock_used: Int = 0,
    val template_id: Int = 0,
    val stock_unused: Int = 0,
    val type: Int = 0,//1-折扣券 2-代金券 3-随机金额
    val valid_days: Int = 0,// 0-长期有效 其他-领取后几天内有效
    val is_bind: Int = 0,    // 券码是否绑定用户(静默注册): 0-否 1-是
    var isSelected : Boolean = false
)
