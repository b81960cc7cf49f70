package com.ixvovex.project.util.jsonAdapter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads with the original Gson; a value of the wrong shape becomes null instead of failing the whole reply.
 */
class GsonAdapter(private val originGson: Gson) : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? =
        try {
            originGson.fromJson<Any?>(json, typeOfT)
        } catch (e: Exception) {
            null
        }
}
