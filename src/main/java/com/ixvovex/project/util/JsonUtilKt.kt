/*
 * Converts objects to and from JSON strings with Gson. The shared json instance is used only by
 * the toPojo overloads. toJson and the export pair each build a fresh Gson, so the registered
 * adapters never apply to them. The export pair reads and writes only @Expose-marked fields.
 */
@file:JvmName("JsonUtilKt")

package com.ixvovex.project.util

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixvovex.project.util.jsonAdapter.DoubleDefault0Adapter
import com.ixvovex.project.util.jsonAdapter.IntegerDefault0Adapter
import com.ixvovex.project.util.jsonAdapter.LongDefault0Adapter
import com.ixvovex.project.util.jsonAdapter.StringNullAdapter
import java.lang.reflect.Type

/**
 * Int, Double and Long ::class.java are the primitive classes, so these adapters cover non-null
 * Kotlin fields of those types, not nullable boxed ones. Reassigning this var changes every toPojo
 * call.
 */
var json = GsonBuilder().enableComplexMapKeySerialization()
    .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
    .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
    .registerTypeAdapter(String::class.java, StringNullAdapter())
    .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
    .disableHtmlEscaping()
    .create()

/**
 * 对象转json串
 */
fun Any.toJson(): String = GsonBuilder().enableComplexMapKeySerialization()
    .disableHtmlEscaping()
    .create().toJson(this)

/**
 * 转化为对象
 */
fun <T> String.toPojo(clazz: Class<T>) = json.fromJson(this, clazz)

/**
 * The cast to T is unchecked, so a type mismatch only surfaces where the result is used.
 */
fun <T> String.toPojo(token: TypeToken<T>) = json.fromJson<T>(this, token.type) as T

fun <T> String.toPojo(token: Type) = json.fromJson<T>(this, token) as T

/**
 * 对象转对外接口的json串
 */
fun Any.toExportJson(): String = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
    .disableHtmlEscaping()
    .create().toJson(this)

/**
 * 对外接口的json串转对象
 */
fun <T> String.toExportPojo(clazz: Class<T>) = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
    .disableHtmlEscaping().create()
    .fromJson(this, clazz)
