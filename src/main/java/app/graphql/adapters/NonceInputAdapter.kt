/*
 * Writes the payment-method-nonce query's one variable, input, as a non-null string; reading
 * variables is unsupported.
 */
package app.graphql.adapters

import app.billing.PaymentMethodNonceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NonceInputAdapter : Adapter<PaymentMethodNonceQuery> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentMethodNonceQuery {
        // Deserializing variables always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentMethodNonceQuery
    ) {
        // Only the name and value are written, so the caller must already have opened the
        // enclosing object.
        writer.name("input")
        StringAdapter.toJson(writer, customScalarAdapters, value.input)
    }
}
