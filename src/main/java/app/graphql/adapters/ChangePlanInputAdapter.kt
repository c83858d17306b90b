/*
 * Serializes the subscription-patching mutation's single variable, input, as a nested JSON object
 * built by PlanChangeInput; deserializing is rejected.
 */
package app.graphql.adapters

import app.billing.PatchSubscriptionMutation
import inputadapters.PlanChangeInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangePlanInputAdapter : Adapter<PatchSubscriptionMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PatchSubscriptionMutation {
        // Variables are write-only, so reading throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PatchSubscriptionMutation
    ) {
        writer.name("input")
        // obj() opens and closes the nested object around PlanChangeInput's fields, under the
        // input key already written.
        PlanChangeInput.obj()
            .toJson(
                writer,
                customScalarAdapters,
                value.input
            )
    }
}
