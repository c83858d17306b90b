/*
 * A Moshi factory that wraps every type's adapter, so parse failures are logged with the type and
 * the JSON path before being rethrown.
 */
package app.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Logs which type a response body failed to parse into, then lets the failure go on.
 */
class LoggingAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*> {
        // nextAdapter skips this factory, so the delegate is the adapter Moshi would have used
        // without it.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? = try {
                delegate.fromJson(reader)
            } catch (e: JsonDataException) {
                Timber.e(e, "Cannot parse %s at %s", type, reader.path)
                // Rethrown so callers see the same failure. Only JsonDataException is logged;
                // other IO errors pass through unlogged.
                throw e
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
