/*
 * Groups constants into nested objects for login role codes, stored-value keys, a phone value and
 * intent extra keys, each read as Constant.Object.NAME without creating a Constant.
 */
package com.ixvovex.project.bean

class Constant {

    /**
     * Login role codes 0 to 4, one distinct value per role.
     */
    object LoginType {
        const val AGENT = 0
        const val BUSINESS = 1
        const val EMPLOYEE = 2
        const val ACTOR = 3
        const val DIRECTOR = 4
    }

    /**
     * Key strings for stored user identity, type and info, agreement and teenage-password
     * settings, and tokens.
     */
    object SP {
        const val SP_KEY_USER_ID = "sp_key_user_id"
        const val SP_KEY_USER_AGENT = "sp_key_user_agent"
        const val SP_KEY_USER_BUSINESS = "sp_key_user_business"
        const val SP_KEY_USER_TYPE = "sp_key_user_type"
        const val SP_KEY_USER_INFO = "sp_key_user_info"

        const val SP_KEY_INFORMATION_AGREEMENT = "sp_key_information_agreement"
        const val SP_KEY_TEENAGE_PASSWORD = "sp_key_teenage_password"

        /**
         * Access and refresh tokens have separate keys, so each is read and written on its own.
         */
        const val SP_KEY_ACCESS_TOKEN = "sp_key_access_token"
        const val SP_KEY_REFRESH_TOKEN = "sp_key_refresh_token"
    }

    object Values {

        const val TEL_PHONE = "10000000000"
    }

    /**
     * Keys for extras passed with Android intents.
     */
    object Intent {
        //登录方式
        const val INTENT_KEY_LOGIN_TYPE = "INTENT_KEY_LOGIN_TYPE"

        //手机号验证码
        const val INTENT_KEY_PHONE_CAPTCHA = "intent_key_phone_captcha"
        /**
         * Phone number key, paired with the captcha key above.
         */
        const val INTENT_KEY_PHONE_NUMBER = "intent_key_phone_number"

        //昵称
        const val INTENT_KEY_NICKNAME = "intent_key_nickname"

        //个签
        const val INTENT_KEY_BIO = "intent_key_bio"

        const val INTENT_KEY_NUMBER = "intent_key_number"

        //优惠券
        const val INTENT_KEY_COUPON = "intent_key_coupon"
        /**
         * Coupon ID key, distinct from the coupon key above.
         */
        const val INTENT_KEY_COUPON_ID = "intent_key_coupon_id"

        //短剧ID
        const val INTENT_KEY_PLAYLET_ID = "intent_playlet_id"

        //短剧章节ID
        const val INTENT_KEY_CHAPTER_ID = "intent_chapter_id"
    }
}
