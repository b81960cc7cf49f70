/*
 * Produces request header values: a Bearer string from the stored access token, and a Base64 JSON
 * object holding an MD5 signature. header() passes a map to signature() and then serializes the
 * signed map.
 */
package com.ixvovex.project.net

import android.util.Base64
import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.util.toJson
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap

object NetHeadUtils {

    private const val SECRET = "scs"

    fun headerAuthorization(): String {
        return  "Bearer " + SPUtils.getInstance().getString("sp_key_access_token")
    }


    fun header(): String {
        val headers = TreeMap<String, Any>()
        // The map is still empty here, so the signature is the hex MD5 of the secret alone.
        val signString = NetHeadUtils.signature(headers, SECRET)
        headers["signature"] = signString
        val json = headers.toJson()
        val bytes = json.toByteArray(StandardCharsets.UTF_8)
        // NO_WRAP keeps the Base64 output on one line, so no newline ends up inside the header
        // value.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun signature(
        params: Map<String, Any>,
        secret: String
    ): String {
        val sortedParams = TreeMap(params)
        val entrys = sortedParams.entries
        val basestring = StringBuilder()
        for (entry in entrys) {
            val key = entry.key
            val value = entry.value
            basestring.append(key).append("=").append(value)
        }
        // Pairs are joined with no separator in key order, e.g. {b=2, a=1} gives "a=1b=2". The
        // result is lowercased with the device locale before the secret is appended.
        val keySign = basestring.toString().lowercase(Locale.getDefault()) + secret
        val bytes: ByteArray
        try {
            val md5 = MessageDigest.getInstance("MD5")
            bytes = md5.digest(keySign.toByteArray(StandardCharsets.UTF_8))
        } catch (e: GeneralSecurityException) {
            return ""
        }
        val sign = StringBuilder()
        for (b in bytes) {
            // Masking with 0xFF avoids sign extension. A byte 0x0A yields "a", which is padded to
            // "0a", so the 16 digest bytes give 32 hex characters.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                sign.append("0")
            }
            sign.append(hex)
        }
        return sign.toString()
    }
}
