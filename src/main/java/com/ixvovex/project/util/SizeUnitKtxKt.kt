@file:JvmName("SizeUnitKtxKt")

package com.ixvovex.project.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue

/**
 * 根据手机的分辨率从dp（像素）的单位 转成为px(像素)
 */
fun Int.dp2px(): Int {
    // The system display density is used, not a Context's. Adding 0.5 rounds to the nearest pixel:
    // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从dp（像素）的单位 转成为px(像素)
 */
fun Float.dp2px(): Float {
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 and truncating rounds to the nearest pixel, so 10f at density 2.75 returns 28.0.
    return (this * scale + 0.5f).toInt().toFloat()
}

fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/** Receiver-less forms, for callers outside a Context (adapters, fragments, dialogs). */
@JvmName("dp2pxOf")
fun dp2px(dpValue: Int): Int = dpValue.dp2px()

@JvmName("dp2pxOf")
fun dp2px(dpValue: Float): Int = dpValue.dp2px().toInt()

fun Int.px2dp(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (this / scale + 0.5f).toInt()
}

fun Context.sp2px(spValue: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, resources.displayMetrics).toInt()
}

/**
 * 根据手机的分辨率从sp的单位 转成为px(像素)
 */
fun Int.sp2px(): Int {
    // This scales as SP, so the user's font scale applies here,
    // as in Context.sp2px.
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)
    return (px + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从sp的单位 转成为px(像素)
 */
fun Float.sp2px(): Float {
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
    return (px + 0.5f).toInt().toFloat()
}

fun Int.px2sp(): Int {
    // From Android 14, font scaling can be non-linear. deriveDimension inverts the SP conversion.
    // Older versions divide by scaledDensity and round.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        TypedValue.deriveDimension(
            TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    } else {
        val scale = Resources.getSystem().displayMetrics.scaledDensity
        (this / scale + 0.5f).toInt()
    }
}
