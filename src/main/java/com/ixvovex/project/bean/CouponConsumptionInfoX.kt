/*
 * Carries the same coupon fields as CouponConsumptionInfo, but names them coupon_name, start_time
 * and end_time instead of name and dates.
 */
package com.ixvovex.project.bean

data class CouponConsumptionInfoX(
    var coupon_code: String,
    var coupon_consumption_code_id: Int,
    var coupon_name: String,
    var discount_amount: String,
    var end_time: String,
    var inflate_amount: String,
    var merchant_id: Int,
    var min_amount: String,
    var start_time: String,
    var status: Int,
    var status_txt: String,
    var template_id: Int
)
