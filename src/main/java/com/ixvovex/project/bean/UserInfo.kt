package com.ixvovex.project.bean

// 定义用户信息的数据类，用于表示用户的各种属性和状态
data class UserInfo(
    val address: String = "", // 用户地址
    val area: String = "", // 用户所在地区
    val avatar: String = "", // 用户头像链接
    val bind_id: String = "", // 绑定ID
    val bind_type: String = "", // 绑定类型
    val bio: String = "", // 用户简介
    val birthday: String = "", // 生日
    val createtime: String = "", // 创建时间
    val email: String = "", // 用户邮箱
    val gender: Int = -1,  // 性别，默认为-1，可能代表未设置
    val group_id: Int = 0, // 用户所属的组ID
    val id: Int = -1,             // ID
    val joinip: String = "", // 注册时的IP地址
    val jointime: String = "", // 注册时间
    val level: Int = 0, // 用户等级
    val loginfailure: Int = 0, // 登录失败次数
    val loginfailuretime: String = "", // 最后一次登录失败时间
    val loginip: String = "", // 最后一次登录IP
    val logintime: String = "", // 最后一次登录时间
    val maxsuccessions: Int = 0, // 最大连续登录次数
    val merchant_id: String = "", // 商户ID
    var mobile: String = "", // 用户手机号
    val money: String = "0.00", // 用户账户余额
    val nickname: String = "匿名用户", // 用户昵称
    val pid: String = "", // 上级ID
    val prevtime: String = "", // 上一次登录时间
    val realname: String = "", // 真实姓名
    val score: Int = 0, // 用户积分
    val status: String = "active", // 用户状态
    val successions: Int = 0, // 连续登录次数
    val token: String = "", // 用户登录token
    val updatetime: String = "", // 最后一次信息更新时间
    val username: String = "user_$id", // 用户名
    val uuid: String = "", // 用户UUID
    val verification: String = "pending", // 验证状态
    val vip_time: String = "", // 会员到期时间
    val wechat: Int =0  // 微信

) {
    /**
     * 获取格式化后的手机号 (例如: 138******88)
     */
    val formattedMobile: String
        get() {
            // Values shorter than five characters, including an empty string, are returned
            // unmasked. From five characters on, only the first three and last two are kept.
            if (mobile.length < 5) return mobile // 防止手机号太短导致错误
            val start = mobile.take(3)
            val end = mobile.takeLast(2)
            // The mask always has six asterisks, whatever the length, so the output never shows
            // how many characters were hidden. For example, "13812345678" gives "138******78".
            return "$start******$end"
        }
}
