/*
 * Wraps an API call result as either Success data or an Error exception.
 */
package com.ixvovex.project.net

/**
 * 接口请求返回本地包装类
 */
sealed class ResState<out T : Any> {
    data class Success<out T : Any>(val data: T) : ResState<T>()
    data class Error(val exception: Exception) : ResState<Nothing>()
}
