package app.graphql.adapters

import app.billing.PatchSubscriptionMutation
import inputadapters.PlanChangeInput
import k1.Adapter
import k1.CustomScalarAdapters
import k1.obj
import o1.JsonReader
import o1.JsonWriter

/**
 * Writes the single input variable of the change-plan mutation.
 */
object ChangePlanInputAdapter : Adapter<PatchSubscriptionMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PatchSubscriptionMutation {
        // Variables are only ever serialized, so reading them always throws.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PatchSubscriptionMutation
    ) {
        writer.name("input")
        // The input object is written through the PlanChangeInput adapter, nested under the key
        // "input".
        PlanChangeInput.obj()
            .toJson(
                writer,
                customScalarAdapters,
                value.input
            )
    }
}
