/*
 * Reads the company object of the remove-payment-method response in two passes. The first pulls
 * out __typename; then the reader is rewound so FragmentedPaymentDataAdapter can parse the
 * fragment from the object's beginning. Writing emits __typename and then hands the same writer to
 * the fragment adapter, producing one flat object.
 */
package app.graphql.adapters

import app.billing.RemovePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentDataAdapter

object RemovePaymentCompanyTypeAdapter : Adapter<RemovePaymentMethodMutation.RemovePaymentMethodCompany> {

    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemovePaymentMethodMutation.RemovePaymentMethodCompany {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Depends on RemovePaymentCompanyAdapter wrapping this adapter with obj(true), which gives
        // a reader that can return to the object's start.
        reader.rewind()
        val fragmentedPaymentData = FragmentedPaymentDataAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required: if the object lacked it, the !! throws NullPointerException.
        return RemovePaymentMethodMutation.RemovePaymentMethodCompany(
            __typename = __typename!!,
            fragmentedPaymentData = fragmentedPaymentData
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemovePaymentMethodMutation.RemovePaymentMethodCompany
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FragmentedPaymentDataAdapter.toJson(writer, customScalarAdapters, value.fragmentedPaymentData)
    }
}
