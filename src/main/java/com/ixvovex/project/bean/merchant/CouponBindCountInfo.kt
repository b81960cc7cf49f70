/*
 * Holds a single count, which defaults to zero when not supplied.
 */
package com.ixvovex.project.bean.merchant

data class CouponBindCountInfo(
    val count: Int = 0
)
