package app.graphql.adapters

import app.billing.BtTokenQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object BraintreeTokenAdapter : b_2<BtTokenQuery.Data> {

  val RESPONSE_NAMES = listOf("braintreeToken")

  override fun b(reader: f_2, customScalarAdapters: k_2): BtTokenQuery.Data {
    var braintreeToken: String? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // The token is read as a non-null string.
        0 -> braintreeToken = d_2.a.b(reader, customScalarAdapters)

        else -> break
      }
    }

    return BtTokenQuery.Data(
      braintreeToken = braintreeToken!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: BtTokenQuery.Data) {
    writer.h1("braintreeToken")
    d_2.a.a(writer, customScalarAdapters, value.braintreeToken)
  }
}
