/*
 * Reads and writes the root data of the change-default-payment-method mutation, whose only field
 * is the changeDefaultPaymentMethod payload. The payload goes to ChangeDefaultCompanyAdapter
 * wrapped with obj(), which opens and closes the nested object; the company inside it is buffered
 * one level further down. The field is required, so parsing fails if the response lacks it.
 */
package app.graphql.adapters

import app.billing.ChangeDefaultPaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangeDefaultPaymentMethodAdapter : Adapter<ChangeDefaultPaymentMethodMutation.Data> {

    private val RESPONSE_NAMES = listOf(
        "changeDefaultPaymentMethod",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeDefaultPaymentMethodMutation.Data {
        var changeDefaultPaymentMethod: ChangeDefaultPaymentMethodMutation.ChangeDefaultPaymentMethod? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Plain obj() without buffering is enough here because the only rewind happens
                // inside the company object, which ChangeDefaultCompanyAdapter buffers itself.
                0 -> changeDefaultPaymentMethod =
                    ChangeDefaultCompanyAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }
        }

        // The !! throws NullPointerException when the key never appeared, so a data object of {}
        // yields no Data.
        return ChangeDefaultPaymentMethodMutation.Data(
            changeDefaultPaymentMethod = changeDefaultPaymentMethod!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDefaultPaymentMethodMutation.Data
    ) {
        writer.name("changeDefaultPaymentMethod")
        ChangeDefaultCompanyAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.changeDefaultPaymentMethod
        )
    }
}
