/*
 * Converts the payment-method-nonce query result, a single optional string field, between JSON and
 * its model, using NullableStringAdapter in both directions.
 */
package app.graphql.adapters

import app.billing.PaymentMethodNonceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentMethodNonceAdapter : Adapter<PaymentMethodNonceQuery.PaymentMethodNonceData> {

    private val RESPONSE_NAMES = listOf(
        "paymentMethodNonce",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentMethodNonceQuery.PaymentMethodNonceData {
        // Null both when the key is missing and when its value is JSON null, so callers cannot
        // tell the two cases apart.
        var paymentMethodNonce: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null instead of throwing, unlike the
                // required fields read with StringAdapter elsewhere in these adapters.
                0 -> paymentMethodNonce = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        return PaymentMethodNonceQuery.PaymentMethodNonceData(
            paymentMethodNonce = paymentMethodNonce
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentMethodNonceQuery.PaymentMethodNonceData
    ) {
        writer.name("paymentMethodNonce")
        // A null nonce is written as an explicit JSON null under the key rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodNonce)
    }
}
