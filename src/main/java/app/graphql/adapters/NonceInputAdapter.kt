package app.graphql.adapters

import app.billing.PaymentMethodNonceQuery
import k1.Adapter
import k1.CustomScalarAdapters
import k1.StringAdapter
import o1.JsonReader
import o1.JsonWriter

/**
 * Variables of the nonce query. The single input is a non-null string.
 */
object NonceInputAdapter : Adapter<PaymentMethodNonceQuery> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentMethodNonceQuery {
        // Reading variables is not supported and always throws.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentMethodNonceQuery
    ) {
        writer.name("input")
        StringAdapter.toJson(writer, customScalarAdapters, value.input)
    }
}
