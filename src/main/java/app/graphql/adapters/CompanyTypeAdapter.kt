/*
 * Parses the company object of the change-default-payment-method response by reading it twice. One
 * pass collects __typename; then the reader is rewound and FragmentedPaymentDataAdapter reads the
 * fragment fields from the object's start. Serialization writes __typename followed by the
 * fragment's fields into one flat object.
 */
package app.graphql.adapters

import app.billing.ChangeDefaultPaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentDataAdapter

object CompanyTypeAdapter : Adapter<ChangeDefaultPaymentMethodMutation.Company> {

    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeDefaultPaymentMethodMutation.Company {
        var __typename: String? = null

        // The loop stops as soon as selectName returns anything other than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind needs the buffered reader that ChangeDefaultCompanyAdapter provides through
        // obj(true); the fragment adapter then sees the object's fields again from the beginning.
        reader.rewind()
        val fragmentedPaymentData = FragmentedPaymentDataAdapter.fromJson(reader, customScalarAdapters)

        // The !! throws NullPointerException when the object carried no __typename.
        return ChangeDefaultPaymentMethodMutation.Company(
            __typename = __typename!!,
            fragmentedPaymentData = fragmentedPaymentData
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDefaultPaymentMethodMutation.Company
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FragmentedPaymentDataAdapter.toJson(writer, customScalarAdapters, value.fragmentedPaymentData)
    }
}
