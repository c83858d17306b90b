package app.graphql.adapters

import app.billing.PaymentMethodNonceQuery
import k1.Adapter
import k1.CustomScalarAdapters
import k1.NullableStringAdapter
import o1.JsonReader
import o1.JsonWriter

/**
 * Query data whose paymentMethodNonce may be null.
 */
object PaymentMethodNonceAdapter : Adapter<PaymentMethodNonceQuery.PaymentMethodNonceData> {

    private val RESPONSE_NAMES = listOf(
        "paymentMethodNonce",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentMethodNonceQuery.PaymentMethodNonceData {
        var paymentMethodNonce: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable adapter maps a JSON null to null, and a missing field also leaves
                // the value null, so the two cases cannot be told apart.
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
        // A null nonce is written back as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodNonce)
    }
}
