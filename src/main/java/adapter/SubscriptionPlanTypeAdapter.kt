/*
 * Converts the plan type between its enum form and the string the GraphQL server sends and
 * expects, for Apollo's JSON reader and writer.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import type.SubscriptionPlanType

/**
 * Reads and writes [SubscriptionPlanType] as its GraphQL enum string.
 */
object SubscriptionPlanTypeAdapter : Adapter<SubscriptionPlanType> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlanType {
        // A JSON null here makes the !! throw a NullPointerException instead of returning a value.
        val rawValue = reader.nextString()!!
        return SubscriptionPlanType.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlanType) {
        writer.value(value.rawValue)
    }
}
