package com.ixvovex.project.bean.merchant

/**
 * Only code, id and status are required; consumption may be null.
 */
data class CouponMerchantCodeInfo(
    val coupon_code: String,
    val coupon_vip_code_id: Int,
    val status: String,//1-领取 2-验证 3-过期 4-停用 00-全部
    val qrcode_url: String = "",
    val consumption: CouponConsumerInfo? = null,
)
