package app.graphql.adapters

import app.billing.RemovePaymentMethodMutation
import k1.Adapter
import k1.CustomScalarAdapters
import k1.obj
import o1.JsonReader
import o1.JsonWriter

/**
 * Top-level data of the remove mutation; removePaymentMethod must be present.
 */
object RemovePaymentMethodAdapter : Adapter<RemovePaymentMethodMutation.RemovePaymentMethodPayload> {

    private val RESPONSE_NAMES = listOf(
        "removePaymentMethod",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemovePaymentMethodMutation.RemovePaymentMethodPayload {
        var removePaymentMethod: RemovePaymentMethodMutation.RemovePaymentMethodResult? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Uses plain obj() since this level never rewinds. Any other name ends the loop.
                0 -> removePaymentMethod = RemovePaymentCompanyAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        return RemovePaymentMethodMutation.RemovePaymentMethodPayload(
            removePaymentMethod = removePaymentMethod!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemovePaymentMethodMutation.RemovePaymentMethodPayload
    ) {
        writer.name("removePaymentMethod")
        RemovePaymentCompanyAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.removePaymentMethod
        )
    }
}
