/*
 * Holds one consumption coupon's code, amounts, start and end dates and status as mutable fields;
 * money amounts stay strings.
 */
package com.ixvovex.project.bean

data class CouponConsumptionInfo(
    var coupon_code: String,
    var coupon_consumption_code_id: Int,
    var discount_amount: String,
    var end_date: String,
    var inflate_amount: String,
    var merchant_id: Int,
    var min_amount: String,
    var name: String,
    var start_date: String,
    var status: Int,
    var status_txt: String,
    var template_id: Int
)
