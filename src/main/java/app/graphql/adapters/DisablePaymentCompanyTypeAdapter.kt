/*
 * Builds the company model of the disable-payment-method response from one JSON object read twice.
 * The first pass takes __typename; after a rewind, FragmentedPaymentDataAdapter reads the
 * fragment's fields. Output is the reverse: __typename followed by the fragment fields in the same
 * object.
 */
package app.graphql.adapters

import app.billing.DisablePaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentDataAdapter

object DisablePaymentCompanyTypeAdapter : Adapter<DisablePaymentMethodMutation.Company> {

    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DisablePaymentMethodMutation.Company {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind returns to the start of the buffered object that obj(true) in
        // DisablePaymentCompanyAdapter prepared, so the fragment adapter reads the object from its
        // first field.
        reader.rewind()
        val fragmentedPaymentData = FragmentedPaymentDataAdapter.fromJson(reader, customScalarAdapters)

        // Throws NullPointerException when __typename never appeared in the object.
        return DisablePaymentMethodMutation.Company(
            __typename = __typename!!,
            fragmentedPaymentData = fragmentedPaymentData
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DisablePaymentMethodMutation.Company
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Called without obj(), so no nested object is opened here; the fragment's output lands
        // after __typename in the current object.
        FragmentedPaymentDataAdapter.toJson(writer, customScalarAdapters, value.fragmentedPaymentData)
    }
}
