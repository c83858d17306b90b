/*
 * Parses the company object of the plan-change response in two passes over the same JSON object.
 * The first pass picks out __typename; then the reader is rewound and FragmentedPaymentDataAdapter
 * reads the fragment fields from the start. Writing puts __typename first and then the fragment's
 * fields, with no nested object of its own.
 */
package app.graphql.adapters

import app.billing.PatchSubscriptionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentDataAdapter

object ChangePlanCompanyTypeAdapter : Adapter<PatchSubscriptionMutation.PatchSubscriptionCompany> {

    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PatchSubscriptionMutation.PatchSubscriptionCompany {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind relies on the buffered reader that ChangePlanCompanyAdapter supplies through
        // obj(true); it returns to the start of this object so the fragment adapter sees all of
        // its fields.
        reader.rewind()
        val fragmentedPaymentData = FragmentedPaymentDataAdapter.fromJson(reader, customScalarAdapters)

        // A company object lacking __typename throws NullPointerException here, after the fragment
        // has already been read.
        return PatchSubscriptionMutation.PatchSubscriptionCompany(
            __typename = __typename!!,
            fragmentedPaymentData = fragmentedPaymentData
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PatchSubscriptionMutation.PatchSubscriptionCompany
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FragmentedPaymentDataAdapter.toJson(writer, customScalarAdapters, value.fragmentedPaymentData)
    }
}
