package app.graphql.adapters

import app.billing.DisablePaymentMethodMutation
import k1.Adapter
import k1.CustomScalarAdapters
import k1.nullable
import k1.obj
import o1.JsonReader
import o1.JsonWriter

/**
 * Payload of the disable mutation, holding a company that may be null.
 */
object DisablePaymentCompanyAdapter : Adapter<DisablePaymentMethodMutation.DisablePaymentMethod> {

    private val RESPONSE_NAMES = listOf(
        "company",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DisablePaymentMethodMutation.DisablePaymentMethod {
        var company: DisablePaymentMethodMutation.Company? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the company so its adapter can rewind; nullable() lets a JSON
                // null pass through as a null company.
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
