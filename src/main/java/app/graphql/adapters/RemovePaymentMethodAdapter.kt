/*
 * Reads and writes the root payload of the remove-payment-method mutation. Its required
 * removePaymentMethod field is handed to RemovePaymentCompanyAdapter inside a non-buffered obj()
 * wrapper, which opens and closes the nested object.
 */
package app.graphql.adapters

import app.billing.RemovePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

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
                // Unbuffered obj() suffices because the only rewind happens inside the company
                // object, which RemovePaymentCompanyAdapter buffers with obj(true).
                0 -> removePaymentMethod = RemovePaymentCompanyAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // A response without removePaymentMethod makes the !! throw NullPointerException instead
        // of returning a payload.
        return RemovePaymentMethodMutation.RemovePaymentMethodPayload(
            removePaymentMethod = removePaymentMethod!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemovePaymentMethodMutation.RemovePaymentMethodPayload
    ) {
        // Writes the same key and wrapper the reader expects, so the output can be parsed back
        // here.
        writer.name("removePaymentMethod")
        RemovePaymentCompanyAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.removePaymentMethod
        )
    }
}
