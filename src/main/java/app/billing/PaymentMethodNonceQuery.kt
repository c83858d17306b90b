package app.billing

import k1.Adapters
import k1.CustomScalarAdapters
import k1.Operation
import k1.Query
import o1.JsonWriter
import app.graphql.adapters.PaymentMethodNonceAdapter
import app.graphql.adapters.NonceInputAdapter

data class PaymentMethodNonceQuery(val input: String) : Query<PaymentMethodNonceQuery.Data> {

    override fun name() = "PaymentMethodNonce"

    /**
     * This id belongs to the document text, so changing one without the other breaks the pairing.
     */
    override fun id() = "d7ce41abf3d25ebe90bd561356bfc976dae931906b598d1fb74f5a22471aead5"

    override fun document() = PaymentMethodNonceDocument.document()

    override fun adapter() = Adapters.obj(PaymentMethodNonceAdapter)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NonceInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Null means the server returned no nonce for the token, and callers must handle that.
     */
    data class Data(val paymentMethodNonce: String?) : Operation.Data

    companion object PaymentMethodNonceDocument {
        fun document(): String {
            // The Kotlin input is sent as the token argument under the variable name input.
            return "query PaymentMethodNonce(\$input: String!) { paymentMethodNonce(token: \$input) }"
        }
    }
}
