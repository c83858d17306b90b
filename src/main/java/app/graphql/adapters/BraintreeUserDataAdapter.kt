package app.graphql.adapters

import app.billing.BtUserDataQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object BraintreeUserDataAdapter : b_2<BtUserDataQuery.Data> {

  /**
   * X0 returns 0 for "braintreeUserData"; anything else stops the loop.
   */
  val RESPONSE_NAMES = listOf("braintreeUserData")

  override fun b(reader: f_2, customScalarAdapters: k_2): BtUserDataQuery.Data {
    var braintreeUserData: BtUserDataQuery.BraintreeUserData? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // Not wrapped for null, so the object is expected to be present.
        0 -> braintreeUserData = d_2.c(CardholderDataAdapter, false).b(reader, customScalarAdapters)

        else -> break
      }
    }

    return BtUserDataQuery.Data(
      braintreeUserData = braintreeUserData!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: BtUserDataQuery.Data) {
    writer.h1("braintreeUserData")
    d_2.c(CardholderDataAdapter, false).a(writer, customScalarAdapters, value.braintreeUserData)
  }
}
