/*
 * Sends each log message to a static two-string method of a class loaded by name through
 * reflection, and also to android.util.Log when the caller passes true. The class and the four
 * level methods are looked up lazily and cached in the object's fields. A failed lookup sets a
 * flag so it is not tried again. In each pair of overloads, the two-argument form calls the
 * three-argument form with logcat output off.
 */
package com.bytedance.bmf_mods_lite.common

import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Forwards log calls to ALog when it is present at runtime, looked up by reflection,
 * and optionally mirrors them to logcat.
 */
object Logger {

    /**
     * Set once Class.forName throws, so later calls skip the class lookup.
     */
    private var clazzNotFound = false
    private var alogClazz: Class<*>? = null

    /**
     * Each flag and Method pair caches one lookup: the Method once it is found, and the flag once
     * getMethod throws.
     */
    private var dMethodNotFound = false
    private var dMethod: Method? = null

    private var iMethodNotFound = false
    private var iMethod: Method? = null

    private var wMethodNotFound = false
    private var wMethod: Method? = null

    private var eMethodNotFound = false
    private var eMethod: Method? = null

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        d(tag, msg, false)
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, isPrintLogcat: Boolean) {
        // The method lookup reads alogClazz, so the class must be resolved first; && skips the
        // method lookup when class resolution returns false.
        if (reflectClass() && reflectD()) {
            // The method is static, so the receiver is null; a null tag or msg is sent as an empty
            // string.
            dMethod?.invoke(null, tag ?: "", msg ?: "")
        }
        if (isPrintLogcat) {
            Log.d(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        i(tag, msg, false)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, isPrintLogcat: Boolean) {
        if (reflectClass() && reflectI()) {
            iMethod?.invoke(null, tag ?: "", msg ?: "")
        }
        if (isPrintLogcat) {
            Log.i(tag, msg ?: "")
        }
    }

    /**
     * No invoke call is wrapped in a try, so reflective exceptions can escape from every level,
     * not only this one.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun w(tag: String?, msg: String?) {
        w(tag, msg, false)
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun w(tag: String?, msg: String?, isPrintLogcat: Boolean) {
        if (reflectClass() && reflectW()) {
            // The tag is passed as given, null included, while msg still defaults to an empty
            // string.
            wMethod?.invoke(null, tag, msg ?: "")
        }
        if (isPrintLogcat) {
            Log.w(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        e(tag, msg, false)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, isPrintLogcat: Boolean) {
        if (reflectClass() && reflectE()) {
            // The tag is prefixed to the message, e.g. tag "Net" and msg "timeout" give "Net:
            // timeout"; a null msg appears as "null" through the template.
            eMethod?.invoke(null, tag, "$tag: $msg")
        }
        if (isPrintLogcat) {
            Log.e(tag, msg ?: "")
        }
    }

    /**
     * Returns true once the class is cached, and false only on the call where Class.forName
     * throws. Every later call returns true, and the null-safe lookups and invokes then do
     * nothing.
     */
    private fun reflectClass(): Boolean {
        if (alogClazz != null) {
            return true
        }
        if (!clazzNotFound) {
            val result = runCatching {
                alogClazz = Class.forName("com.ss.android.agilelogger.ALog")
            }.onFailure {
                clazzNotFound = true
            }
            return result.isSuccess
        }
        return true
    }

    /**
     * If alogClazz is null, the ?. call yields null without throwing. The lookup then counts as
     * success, but dMethod stays null, so it is tried again on the next call.
     */
    private fun reflectD(): Boolean {
        if (dMethod != null) {
            return true
        }
        if (!dMethodNotFound) {
            val result = runCatching {
                dMethod = alogClazz?.getMethod("d", String::class.java, String::class.java)
            }.onFailure {
                dMethodNotFound = true
            }
            return result.isSuccess
        }
        return true
    }

    private fun reflectI(): Boolean {
        if (iMethod != null) {
            return true
        }
        if (!iMethodNotFound) {
            val result = runCatching {
                iMethod = alogClazz?.getMethod("i", String::class.java, String::class.java)
            }.onFailure {
                iMethodNotFound = true
            }
            return result.isSuccess
        }
        return true
    }

    private fun reflectW(): Boolean {
        if (wMethod != null) {
            return true
        }
        if (!wMethodNotFound) {
            val result = runCatching {
                wMethod = alogClazz?.getMethod("w", String::class.java, String::class.java)
            }.onFailure {
                wMethodNotFound = true
            }
            return result.isSuccess
        }
        return true
    }

    private fun reflectE(): Boolean {
        if (eMethod != null) {
            return true
        }
        if (!eMethodNotFound) {
            val result = runCatching {
                eMethod = alogClazz?.getMethod("e", String::class.java, String::class.java)
            }.onFailure {
                eMethodNotFound = true
            }
            return result.isSuccess
        }
        return true
    }
}
