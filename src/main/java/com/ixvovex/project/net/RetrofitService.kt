/*
 * Provides one shared RetrofitService whose create() builds Retrofit API implementations against
 * the base server. Each create() call builds a fresh Retrofit and, through the okHttpClient
 * getter, a fresh OkHttpClient. That client has timeouts, body logging, user-id and Authorization
 * headers, and a cookie jar backed by SPCookieStore.
 */
package com.ixvovex.project.net

import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.BaseContant
import com.ixvovex.project.MyApplication
import com.ixvovex.project.util.json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.text.contains

/**
 * 网络请求
 */
class RetrofitService private constructor() {

    private var retrofitClient: Retrofit? = null

    /**
     * 获取Retrofit
     */
    private fun getRetrofit(): Retrofit {
        // Sets the shared companion interceptor to BODY level before each build, so every client
        // logs full request and response bodies.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        retrofitClient = Retrofit.Builder()
            .baseUrl(BaseContant.baseServer())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(json))
            .build()
        return retrofitClient!!
    }


    /**
     * This is a getter, not a stored value: every read builds a new client, wrapped by
     * RetrofitUrlManager.
     */
    private val okHttpClient: OkHttpClient
        get() = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logInterceptor)
            .addInterceptor { chain: Interceptor.Chain ->
                val originalRequest = chain.request()
                // user-id is read from SPUtils on every request, so a changed id applies without
                // rebuilding the client.
                val requestBuilder = originalRequest.newBuilder()
                    .addHeader("user-id", SPUtils.getInstance().getInt("sp_key_user_id").toString())
                // The token is attached only when the request goes to the base server's scheme, host and port;
                // other hosts never receive it.
                val baseUrl = BaseContant.baseServer().toHttpUrlOrNull()
                if (baseUrl != null && originalRequest.url.scheme == baseUrl.scheme &&
                    originalRequest.url.host == baseUrl.host && originalRequest.url.port == baseUrl.port) {
                    requestBuilder.addHeader("Authorization", NetHeadUtils.headerAuthorization())
                }
                val request = requestBuilder.build()
                // Interceptors run in the order they were added, so the logging interceptor sees
                // the request before these headers are added.
                chain.proceed(request)
            }
            .cookieJar(CookieJarImpl(SPCookieStore(MyApplication.instance())))
            .build()


    fun <T> create(service: Class<T>?): T {
        return getRetrofit().create(service)
    }

    companion object {

        /**
         * Renames the JVM getter so it does not clash with the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        private val instance: RetrofitService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitService()
        }

        fun getInstance(): RetrofitService {
            return instance
        }


        /**
         * 日志拦截器
         */
        private val logInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
    }
}
