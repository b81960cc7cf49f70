/*
 * Token fields, each defaulting to empty or zero, so it builds without arguments.
 */
package com.ixvovex.project.bean

data class TokenInfo(
    val access_token: String = "",
    val expires_in: Int = 0,
    val refresh_token: String = "",
    val token_type: String = ""
)
