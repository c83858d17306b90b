/*
 * Writes the variables of the change-default-payment-method mutation, id and nonce, as two string
 * fields; the adapter only serializes and refuses to read.
 */
package app.graphql.adapters

import app.billing.ChangeDefaultPaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangeDefaultInputAdapter : Adapter<ChangeDefaultPaymentMethodMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeDefaultPaymentMethodMutation {
        // Reading variables back is not supported, so any call throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDefaultPaymentMethodMutation
    ) {
        // Names are written straight into the current object, so the caller must already have
        // opened it; both values go through the non-null StringAdapter.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("nonce")
        StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
    }
}
