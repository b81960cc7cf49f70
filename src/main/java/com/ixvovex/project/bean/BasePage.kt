/*
 * Wraps one page of T items with paging counts and links; only current_page can be reassigned
 * after construction.
 */
package com.ixvovex.project.bean

data class BasePage<T>(
    var current_page: Int = 0,
    val from: Any? = 0,
    val data: List<T> = listOf(),
    val first_page_url: String = "",
    val next_page_url: String = "",
    val path: String = "",
    val per_page: Int = 10,
    val to: Any? = 0,
    val total: Int = 0,
    val total_page: Int = 0,
)
