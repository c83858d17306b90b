/*
 * Serializes a ChangePlanInput as GraphQL request fields; the type is only written, never read.
 */
package inputadapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import inputs.ChangePlanInput

/**
 * Writes the fields of the ChangePlan input object: the plan id always, the optional fields only
 * when they are present.
 */
object PlanChangeInput : Adapter<ChangePlanInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePlanInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePlanInput) {
        // The plan id is written with the non-null StringAdapter on every call.
        writer.name("subscriptionPlanId")
        StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionPlanId)
        // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes the key
        // with a JSON null; the present() adapter unwraps the Present value before writing it.
        if (value.paymentMethodId is Optional.Present) {
            writer.name("paymentMethodId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.paymentMethodId)
        }
        // The nonce follows the same rule, so a value with both optionals absent writes only
        // subscriptionPlanId.
        if (value.paymentMethodNonce is Optional.Present) {
            writer.name("paymentMethodNonce")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.paymentMethodNonce)
        }
    }
}
