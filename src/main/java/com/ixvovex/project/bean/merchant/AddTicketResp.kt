/*
 * Mutable coupon response model read by Gson; every field is nullable and defaults to null, so a
 * key missing from the JSON leaves that property null.
 */
package com.ixvovex.project.bean.merchant

import com.google.gson.annotations.SerializedName

data class AddTicketResp(
    var coupon_consumption_id: String? = null,
    var count: Int? = null,
    var desc: String? = null,
    @SerializedName("discount_amount")
    var discountAmount: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,
    var goods: String? = null,
    var inflate: Double? = null,
    @SerializedName("min_amount")
    var minAmount: Float? = null,
    var name: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    var type: Int? = null,
    @SerializedName("varid_days_1")
    var varidDays1: String? = null,
    @SerializedName("varid_days_2")
    var varidDays2: String? = null,
    @SerializedName("valid_type")
    var validType: Int? = null
)
