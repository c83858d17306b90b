/*
 * Writes the disable-payment-method mutation's single variable, id, as a non-null string; the
 * adapter cannot read variables.
 */
package app.graphql.adapters

import app.billing.DisablePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisablePaymentInputAdapter : Adapter<DisablePaymentMethodMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DisablePaymentMethodMutation {
        // Any attempt to deserialize variables throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DisablePaymentMethodMutation
    ) {
        // The enclosing object must already be open, since only a name and a value are written
        // here.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
