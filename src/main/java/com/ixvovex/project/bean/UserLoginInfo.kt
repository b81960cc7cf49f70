package com.ixvovex.project.bean

/**
 *
 * @desc: 用户详细信息实体类
 *
 */
data class UserLoginInfo(
       val token: TokenInfo,
       val user: UserInfo,
       val merchant: MerchantInfo? = null,
       val agent: AgentInfo? = null
)
