package com.ixvovex.project.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import top.renvaza.duanju.R

/**
 * Rich texts of the ticket screens: the figures are coloured (and the price enlarged) so they
 * stand out from their labels.
 */
object SpannableStringBuilderUtil {

    /** Most characters the coupon description takes; the counter reads e.g. "3/200". */
    private const val MAX_TEXT_COUNT = 200

    /** "￥20 name": the amount in red at 18sp, then the coupon name. */
    fun getTicketPriceAndName(discount: String, name: String): CharSequence =
        SpanUtils().append("￥$discount").setFontSize(18, true).setForegroundColor(Color.parseColor("#FF404B"))
            .append(" $name").create()

    /** "剩余 5张" with the remaining count in the accent colour. */
    fun getRemaining(context: Context, remaining: String): CharSequence =
        SpanUtils().append("剩余 ")
            .append(remaining).setForegroundColor(ContextCompat.getColor(context, R.color.color_BE6FFF)).create()

    /** "本月会员 12人 | 本月收益 ￥30.00" with both figures in the accent colour. */
    fun getBusinessContent(context: Context, memberCount: String, income: String): CharSequence {
        val color = ContextCompat.getColor(context, R.color.color_BE6FFF)
        return SpanUtils().append("本月会员 ").append(memberCount).setForegroundColor(color)
            .append("人 | 本月收益 ").append("￥$income").setForegroundColor(color).create()
    }

    /** "3/200": the typed count in the accent colour over the limit. */
    fun getTextCount(context: Context, count: String): CharSequence =
        SpanUtils().append(count).setForegroundColor(ContextCompat.getColor(context, R.color.color_BE6FFF))
            .append("/$MAX_TEXT_COUNT").create()

    /** A clock such as "09:05:07", the seconds in the accent pink so the ticking shows. */
    fun getTime(hour: Int, minute: Int, second: Int): CharSequence =
        SpanUtils().append(String.format("%02d:%02d:", hour, minute))
            .append(String.format("%02d", second)).setForegroundColor(Color.parseColor("#FF94B8")).create()
}
