/*
 * Serializes the remove-payment-method mutation's single id variable as a string and rejects
 * deserialization.
 */
package app.graphql.adapters

import app.billing.RemovePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RemovePaymentInputAdapter : Adapter<RemovePaymentMethodMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemovePaymentMethodMutation {
        // Reading variables is unsupported; the call throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemovePaymentMethodMutation
    ) {
        // Only a name and a value are written, so the caller must already have begun the enclosing
        // object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
