/*
 * Describes one movie coupon row for a multi-type list, with merchant, price, validity days and
 * optional consumption details.
 */
package com.ixvovex.project.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MovieTicketsInfo(       //电影票券列表使用
    var coupon_code: Long,
    var coupon_consumption: CouponConsumptionInfo?=null,
    var coupon_consumption_count: Int,
    var coupon_name: String,
    var coupon_vip_code_id: Int,
    var merchant_id: Int,
    var merchant_name: String,
    var price: String,
    var status: Int,
    var status_txt: String,
    var template_id: Int,
    var valid_days: Int
):MultiItemEntity{
    /**
     * The row's view type is taken from its status code, so rows with different status values can
     * get different layouts.
     */
    override val itemType: Int
        get() = status
}
