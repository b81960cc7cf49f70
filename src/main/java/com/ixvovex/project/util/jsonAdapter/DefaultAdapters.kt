package com.ixvovex.project.util.jsonAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Number adapters: null or "" read as 0, so a missing value never breaks a bean.
 */
abstract class NumberDefault0Adapter<T : Number>(private val zero: T, private val parse: (String) -> T) : TypeAdapter<T>() {
    override fun read(reader: JsonReader): T {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return zero
        }
        val value = reader.nextString()
        return if (value.isEmpty()) zero else parse(value)
    }

    override fun write(out: JsonWriter, value: T?) {
        out.value(value)
    }
}

class IntegerDefault0Adapter : NumberDefault0Adapter<Int>(0, { it.toDouble().toInt() })

class LongDefault0Adapter : NumberDefault0Adapter<Long>(0L, { it.toLongOrNull() ?: it.toDouble().toLong() })

class DoubleDefault0Adapter : NumberDefault0Adapter<Double>(0.0, { it.toDouble() })

/**
 * Strings: null stays null (an empty reply must stay empty), numbers and booleans read as their text.
 */
class StringNullAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader): String? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return if (reader.peek() == JsonToken.BOOLEAN) reader.nextBoolean().toString() else reader.nextString()
    }

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }
}
