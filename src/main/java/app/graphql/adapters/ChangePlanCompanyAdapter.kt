/*
 * Converts the changePlan payload, which carries only an optional company, between JSON and its
 * model. In both directions the company is passed to ChangePlanCompanyTypeAdapter behind obj(true)
 * and nullable().
 */
package app.graphql.adapters

import app.billing.PatchSubscriptionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangePlanCompanyAdapter : Adapter<PatchSubscriptionMutation.ChangePlan> {

    private val RESPONSE_NAMES = listOf(
        "company",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PatchSubscriptionMutation.ChangePlan {
        // Left null if the key is absent or holds JSON null; neither case raises an error, unlike
        // the required root field.
        var company: PatchSubscriptionMutation.PatchSubscriptionCompany? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering via obj(true) is required because ChangePlanCompanyTypeAdapter rewinds
                // the reader to parse the same object a second time.
                0 -> company = ChangePlanCompanyTypeAdapter.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        return PatchSubscriptionMutation.ChangePlan(
            company = company
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PatchSubscriptionMutation.ChangePlan
    ) {
        writer.name("company")
        ChangePlanCompanyTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.company)
    }
}
