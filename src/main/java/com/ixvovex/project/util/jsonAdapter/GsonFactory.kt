/*
 * Gson type adapter factory that sends each requested type through a GsonAdapter built on the Gson
 * given at construction.
 */
package com.ixvovex.project.util.jsonAdapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken

class GsonFactory(private val originGson: Gson): TypeAdapterFactory {
    private  val adapter = GsonAdapter(originGson)
    override  fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
       // The inner factory is built from the same token it is asked about, so it always matches;
       // it is given originGson, not the gson argument.
       return TreeTypeAdapter.newFactoryWithMatchRawType(type, adapter).create(originGson, type)
    }
}
