/*
 * Describes a GraphQL query that sends one string and reads back a single nullable
 * paymentMethodNonce string. NonceInputAdapter writes the variables and PaymentMethodNonceAdapter
 * parses the reply into PaymentMethodNonceData.
 */
package app.billing

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.PaymentMethodNonceAdapter
import app.graphql.adapters.NonceInputAdapter

data class PaymentMethodNonceQuery(val input: String) : Query<PaymentMethodNonceQuery.PaymentMethodNonceData> {

    override fun name() = "PaymentMethodNonce"

    override fun id() = "d7ce41abf3d25ebe90bd561356bfc976dae931906b598d1fb74f5a22471aead5"

    override fun document() = PaymentMethodNonceDocument.document()

    /**
     * Root field of the response; only a normalized cache would read its selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter() = PaymentMethodNonceAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The operation's input property supplies the $input variable, which the document passes
        // to the server as the token argument.
        NonceInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * A null nonce is a valid decoded result, so callers have to check it before using the value.
     */
    data class PaymentMethodNonceData(val paymentMethodNonce: String?) : Query.Data

    companion object PaymentMethodNonceDocument {
        fun document(): String {
            return "query PaymentMethodNonce(\$input: String!) { paymentMethodNonce(token: \$input) }"
        }
    }
}
