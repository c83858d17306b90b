/*
 * Reads and writes the root data of the disable-payment-method mutation. Its required
 * disablePaymentMethod field is handed to DisablePaymentCompanyAdapter inside a non-buffered obj()
 * wrapper, which opens and closes the nested object.
 */
package app.graphql.adapters

import app.billing.DisablePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisablePaymentMethodAdapter : Adapter<DisablePaymentMethodMutation.Data> {

    private val RESPONSE_NAMES = listOf(
        "disablePaymentMethod",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DisablePaymentMethodMutation.Data {
        var disablePaymentMethod: DisablePaymentMethodMutation.DisablePaymentMethod? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No buffering is needed at this level, because the only rewind happens inside the
                // company object, which is buffered one level down.
                0 -> disablePaymentMethod = DisablePaymentCompanyAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! makes a response without disablePaymentMethod fail with NullPointerException
        // rather than yield data.
        return DisablePaymentMethodMutation.Data(
            disablePaymentMethod = disablePaymentMethod!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DisablePaymentMethodMutation.Data
    ) {
        writer.name("disablePaymentMethod")
        // Emits the same key and wrapper the reader expects, so the written JSON parses back with
        // this adapter.
        DisablePaymentCompanyAdapter.obj().toJson(writer, customScalarAdapters, value.disablePaymentMethod)
    }
}
