/*
 * Pairs two counts, vip_count and consumption_count, in one mutable value.
 */
package com.ixvovex.project.bean

data class CouponCountInfo(
    var vip_count: Int,
    var consumption_count: Int
)
