package com.ixvovex.project.bean.merchant

/**
 * A merchant's VIP ticket batch (CouponMerchant/vipCoupons). status_txt is the display label
 * (待发放/已发放/已使用); stock_unbind drops as consumption coupons are bound to the batch.
 */
data class CouponMerchantInfo(
    val coupon_vip_id: Int = 0,
    val name: String = "",
    val price: String = "",
    val valid_days: Int = 0,
    val status_txt: String = "",
    val stock: Int = 0,
    val stock_received: Int = 0,
    val stock_used: Int = 0,
    var stock_unbind: Int = 0
)
