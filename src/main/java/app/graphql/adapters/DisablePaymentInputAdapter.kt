package app.graphql.adapters

import app.billing.DisablePaymentMethodMutation
import k1.Adapter
import k1.CustomScalarAdapters
import k1.StringAdapter
import o1.JsonReader
import o1.JsonWriter

/**
 * Variables of the disable mutation. Only the id is sent.
 */
object DisablePaymentInputAdapter : Adapter<DisablePaymentMethodMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DisablePaymentMethodMutation {
        // Always throws, since variables are only ever written.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DisablePaymentMethodMutation
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
