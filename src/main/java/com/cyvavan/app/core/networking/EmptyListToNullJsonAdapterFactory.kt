/*
 * Moshi factory that reads an unexpected JSON array as null for every type except List, Set and
 * arrays. For those three it returns null, so Moshi moves on to later factories. For all other
 * types it wraps the next adapter in the chain. Writing, and reading any token that isn't an
 * array, pass straight to that delegate.
 */
package com.cyvavan.app.core.networking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class EmptyListToNullJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        return when {
            List::class.java.isAssignableFrom(rawType) || Set::class.java.isAssignableFrom(
                rawType
            ) || rawType.isArray -> null
            else -> {
                // nextAdapter looks only at factories after this one, so the factory does not end
                // up wrapping itself.
                val delegate = moshi.nextAdapter<Any>(this, type, annotations)
                object : JsonAdapter<Any>() {
                    override fun fromJson(reader: JsonReader): Any? {
                        return when (reader.peek()) {
                            // An array where a non-collection value is expected is read as null
                            JsonReader.Token.BEGIN_ARRAY -> {
                                // The whole array is consumed so the reader stays aligned on the
                                // next value; for example, a String field sent [] or [1, 2] ends
                                // up null.
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    reader.skipValue()
                                }
                                reader.endArray()
                                null
                            }
                            else -> {
                                delegate.fromJson(reader)
                            }
                        }
                    }

                    override fun toJson(writer: JsonWriter, value: Any?) {
                        delegate.toJson(writer, value)
                    }
                }
            }
        }
    }
}
