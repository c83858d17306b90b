package app.graphql.adapters

import app.billing.ChangeDefaultPaymentMethodMutation
import k1.Adapter
import k1.CustomScalarAdapters
import k1.StringAdapter
import o1.JsonReader
import o1.JsonWriter

/**
 * Writes the mutation's variables; it is never used to read a response.
 */
object ChangeDefaultInputAdapter : Adapter<ChangeDefaultPaymentMethodMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeDefaultPaymentMethodMutation {
        // Reading variables back is not supported and always throws.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDefaultPaymentMethodMutation
    ) {
        // Both id and nonce are written as non-null strings.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("nonce")
        StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
    }
}
