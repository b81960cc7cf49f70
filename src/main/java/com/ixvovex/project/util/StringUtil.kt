/*
 * Provides display helpers for strings and numbers. highlightKeywords colours every
 * case-insensitive occurrence of the given keywords. The toUnit pair shortens values above ten
 * thousand into one-decimal 万 figures.
 */
package com.ixvovex.project.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object StringUtil {
    /** 工具函数：给字符串里的关键词加颜色 */
    fun String.highlightKeywords(keywords: List<String>,color:Int): SpannableString {
        val ss = SpannableString(this)
        // Empty keywords are dropped. distinct is case-sensitive, so "AB" and "ab" are both
        // searched.
        val sortedKeywords = keywords.distinct().filter { it.isNotEmpty() }.sortedByDescending { it.length }
        sortedKeywords.forEach { keyword ->
            var startIndex = indexOf(keyword, 0, ignoreCase = true)
            while (startIndex >= 0) {
                val endIndex = startIndex + keyword.length
                ss.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Searching resumes one past the match start, so overlapping hits count: "aa" in
                // "aaa" colours 0–2 and 1–3.
                startIndex = indexOf(keyword, startIndex + 1, ignoreCase = true)
            }
        }
        return ss
    }

    @JvmName("highlightKeywordsOf")
    fun highlightKeywords(str: String, keywords: List<String>, color: Int): SpannableString =
        str.highlightKeywords(keywords, color)

    /**数值单位转换：超过一万时以万为单位*/
    fun Int.toUnit(): String {
        // Strictly greater, so 10000 stays "10000". 12345 gives "1.2万", and 99999 rounds to
        // "10.0万".
        return if (this>10000){
            val number = this / 10000.0
            "${String.format("%.1f", number)}万"
        }else{
            this.toString()
        }
    }

    /**数值单位转换：超过一万时以万为单位*/
    fun Double.toUnit(): String {
        // At or below 10000 the plain Double text is returned, e.g. "9999.0".
        return if (this>10000){
            val number = this / 10000
            "${String.format("%.1f", number)}万"
        }else{
            this.toString()
        }
    }
}
