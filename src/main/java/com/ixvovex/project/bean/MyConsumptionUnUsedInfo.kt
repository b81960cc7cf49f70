/*
 * Groups one merchant with the list of its unused coupon consumptions.
 */
package com.ixvovex.project.bean

data class MyConsumptionUnUsedInfo(                 //未使用界面的商品
    var coupon_consumptions: List<CouponConsumptionInfoX>,
    var merchant: MerchantInfo
)
