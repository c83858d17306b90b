/*
 * Converts the disablePaymentMethod payload, whose only field is an optional company, between JSON
 * and its model. Both directions route the company through DisablePaymentCompanyTypeAdapter
 * wrapped in obj(true) and nullable(), which keeps reading and writing symmetric.
 */
package app.graphql.adapters

import app.billing.DisablePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisablePaymentCompanyAdapter : Adapter<DisablePaymentMethodMutation.DisablePaymentMethod> {

    private val RESPONSE_NAMES = listOf(
        "company",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DisablePaymentMethodMutation.DisablePaymentMethod {
        // Remains null for a missing key or a JSON null; a second company key replaces the first.
        var company: DisablePaymentMethodMutation.Company? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object because DisablePaymentCompanyTypeAdapter
                // rewinds the reader; nullable() returns null for a JSON null without calling that
                // adapter.
                0 -> company = DisablePaymentCompanyTypeAdapter.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        return DisablePaymentMethodMutation.DisablePaymentMethod(
            company = company
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DisablePaymentMethodMutation.DisablePaymentMethod
    ) {
        writer.name("company")
        DisablePaymentCompanyTypeAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.company
        )
    }
}
