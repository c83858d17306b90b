package app.graphql.adapters

import app.billing.RemovePaymentMethodMutation
import k1.Adapter
import k1.CustomScalarAdapters
import k1.StringAdapter
import o1.JsonReader
import o1.JsonWriter

/**
 * Variables of the remove mutation. Only the id is written.
 */
object RemovePaymentInputAdapter : Adapter<RemovePaymentMethodMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemovePaymentMethodMutation {
        // Always throws, since this adapter only writes variables.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemovePaymentMethodMutation
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
