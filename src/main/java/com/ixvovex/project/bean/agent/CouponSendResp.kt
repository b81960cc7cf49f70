/*
 * Pairs a count with the agent coupon id it refers to.
 */
package com.ixvovex.project.bean.agent

data class CouponSendResp(
    var count: Int,
    var coupon_vip_agent_id: Int
)
