/*
 * One speed option: every field is mutable, speed defaults to 1.0f and isSelect to false.
 */
package com.ixvovex.project.bean

data class SpeedInfo(
    var speedId: Int = 0,
    var speed: Float = 1.0f,
    var isSelect: Boolean = false,
    var speedText: String = ""
)
