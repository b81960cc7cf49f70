package com.ixvovex.project.net

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * OkHttp 的 CookieJar，cookie 存取交给 SPCookieStore
 */
class CookieJarImpl(private val cookieStore: SPCookieStore) : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookieStore.saveCookies(url, cookies)

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookieStore.loadCookies(url)
}
