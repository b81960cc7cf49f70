/*
 * Holds app constants: an annotation that limits call-result codes to four Int values, and the
 * lookup for the API base URL.
 */
package com.ixvovex.project

import androidx.annotation.IntDef

class BaseContant {

    /**
     * Source retention means only lint checks the allowed values; at runtime these are plain Ints
     * from 1 to 4.
     */
    @IntDef(
        CallResultType.CALL_RESULT_FINISH,
        CallResultType.CALL_RESULT_TIMEOUT,
        CallResultType.CALL_RESULT_FAIl,
        CallResultType.CALL_RESULT_PARENT_CANCLE,
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class CallResultType {
        companion object {
            const val CALL_RESULT_FINISH = 1
            const val CALL_RESULT_TIMEOUT = 2
            const val CALL_RESULT_FAIl = 3
            const val CALL_RESULT_PARENT_CANCLE = 4
        }
    }

    companion object {
        val BASE_URL = "https://api.sample-host.example/v1/"
        val BASE_URL_DEBUG = "http://192.168.0.116:8787/v1/"


        /**
         * getProperty returns null when the property is unset, so BASE_URL is the fallback; any
         * set value is returned unchecked.
         */
        fun baseServer(): String {
            // The system property "app.server" points the app at another server (the stand-in on this machine).
            return System.getProperty("app.server") ?: BASE_URL
        }

    }
}
