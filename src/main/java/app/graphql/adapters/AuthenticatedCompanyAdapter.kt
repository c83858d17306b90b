package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedPaymentDataAdapter

object AuthenticatedCompanyAdapter : b_2<SubscriptionDataQuery.SubscriptionDataCompany> {

  /**
   * Only __typename is read here; the fragment reads the other fields in a second pass.
   */
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: f_2, customScalarAdapters: k_2): SubscriptionDataQuery.SubscriptionDataCompany {
    var typename: String? = null
    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val fragmentedPaymentData = FragmentedPaymentDataAdapter.b(reader, customScalarAdapters)

    return SubscriptionDataQuery.SubscriptionDataCompany(
      typename = typename!!,
    fragmentedPaymentData = fragmentedPaymentData)
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SubscriptionDataQuery.SubscriptionDataCompany) {
    writer.h1("__typename")
    d_2.a.a(writer, customScalarAdapters, value.typename)

    // The fragment's fields follow __typename in the same object, with no name of their own.
    FragmentedPaymentDataAdapter.a(writer, customScalarAdapters, value.fragmentedPaymentData)
  }
}
