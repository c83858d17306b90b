/*
 * Reads and writes the root data of the subscription-patching mutation. Its single required field,
 * changePlan, is handed to ChangePlanCompanyAdapter inside a non-buffered obj() wrapper. Writing
 * emits the same key and wrapper, so the output parses back with this adapter.
 */
package app.graphql.adapters

import app.billing.PatchSubscriptionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangePlanAdapter : Adapter<PatchSubscriptionMutation.PatchSubscriptionData> {

    private val RESPONSE_NAMES = listOf(
        "changePlan",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PatchSubscriptionMutation.PatchSubscriptionData {
        var changePlan: PatchSubscriptionMutation.ChangePlan? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any value other than 0 from selectName ends the loop; a repeated changePlan key
                // overwrites the earlier result.
                0 -> changePlan = ChangePlanCompanyAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing changePlan makes the !! throw, so a response without it fails instead of
        // producing data.
        return PatchSubscriptionMutation.PatchSubscriptionData(
            changePlan = changePlan!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PatchSubscriptionMutation.PatchSubscriptionData
    ) {
        writer.name("changePlan")
        ChangePlanCompanyAdapter.obj().toJson(writer, customScalarAdapters, value.changePlan)
    }
}
