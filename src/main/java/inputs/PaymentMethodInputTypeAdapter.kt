/*
 * Serializes a PaymentMethodInput as the two fields nonce and makeDefault, in that order.
 */
package inputs

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the fields of the AddPaymentMethod input object; input objects are never read.
 */
object PaymentMethodInputTypeAdapter : Adapter<PaymentMethodInput> {

    /**
     * Reading throws IllegalStateException, since this type only appears in requests.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodInput) {
        // Both fields are non-null and are written on every call with no Optional check, so a
        // makeDefault of false is still sent as false.
        writer.name("nonce")
        StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
        writer.name("makeDefault")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.makeDefault)
    }
}
