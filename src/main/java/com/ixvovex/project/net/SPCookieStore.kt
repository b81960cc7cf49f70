package com.ixvovex.project.net

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * 持久化 cookie：按 host 存到 SharedPreferences，过期的不再返回
 */
class SPCookieStore(context: Context) {
    private val sp = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE)

    fun saveCookies(url: HttpUrl, cookies: List<Cookie>) {
        val kept = loadCookies(url).filter { old -> cookies.none { it.name == old.name } } + cookies
        sp.edit().putStringSet(url.host, kept.map { it.toString() }.toSet()).apply()
    }

    fun loadCookies(url: HttpUrl): List<Cookie> = sp.getStringSet(url.host, emptySet())!!
        .mapNotNull { Cookie.parse(url, it) }
        .filter { it.expiresAt > System.currentTimeMillis() }
}
