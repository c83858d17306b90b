/*
 * Converts the changeDefaultPaymentMethod payload object to and from JSON. The object holds a
 * single optional company field. Reading hands the company to CompanyTypeAdapter through a
 * buffered, null-tolerant wrapper, and writing uses the same wrapper, so both directions share one
 * shape.
 */
package app.graphql.adapters

import app.billing.ChangeDefaultPaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangeDefaultCompanyAdapter : Adapter<ChangeDefaultPaymentMethodMutation.ChangeDefaultPaymentMethod> {

    private val RESPONSE_NAMES = listOf(
        "company",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeDefaultPaymentMethodMutation.ChangeDefaultPaymentMethod {
        // Stays null when the key is missing or its JSON value is null; a repeated company key
        // overwrites the earlier value.
        var company: ChangeDefaultPaymentMethodMutation.Company? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the company object so CompanyTypeAdapter can rewind and read
                // it twice; nullable() turns a JSON null into null without calling the inner
                // adapter.
                0 -> company = CompanyTypeAdapter.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        return ChangeDefaultPaymentMethodMutation.ChangeDefaultPaymentMethod(
            company = company
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDefaultPaymentMethodMutation.ChangeDefaultPaymentMethod
    ) {
        writer.name("company")
        CompanyTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.company)
    }
}
