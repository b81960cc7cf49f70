/*
 * Flat record of one used coupon: codes, name, discount amount and merchant, with its status as
 * both a number and display text.
 */
package com.ixvovex.project.bean

data class MyConsumptionUsedInfo(             //已使用界面的商品，等于卡券的使用信息
    var coupon_code: String,
    var coupon_consumption_code_id: Int,
    var coupon_name: String,
    var discount_amount:String,
    var merchant_id: Int,
    var merchant_name: String,
    var status: Int,
    var status_txt: String,
    var template_id: Int
)
