/*
 * Converts the removePaymentMethod result object, which has one optional company field, to and
 * from JSON. On both the read and write paths the company goes through
 * RemovePaymentCompanyTypeAdapter, wrapped in obj(true) and nullable().
 */
package app.graphql.adapters

import app.billing.RemovePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RemovePaymentCompanyAdapter : Adapter<RemovePaymentMethodMutation.RemovePaymentMethodResult> {

    private val RESPONSE_NAMES = listOf(
        "company",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemovePaymentMethodMutation.RemovePaymentMethodResult {
        // Stays null when the key is absent or its value is JSON null; neither case raises an
        // exception.
        var company: RemovePaymentMethodMutation.RemovePaymentMethodCompany? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering is required because RemovePaymentCompanyTypeAdapter rewinds the reader
                // to read the company object a second time.
                0 -> company = RemovePaymentCompanyTypeAdapter.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        return RemovePaymentMethodMutation.RemovePaymentMethodResult(
            company = company
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemovePaymentMethodMutation.RemovePaymentMethodResult
    ) {
        writer.name("company")
        RemovePaymentCompanyTypeAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.company
        )
    }
}
