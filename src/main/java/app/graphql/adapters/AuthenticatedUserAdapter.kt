package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object AuthenticatedUserAdapter : b_2<SubscriptionDataQuery.AuthenticatedUserWrapper> {

  /**
   * Single field: X0 returns 0 for "company"; anything else stops the loop.
   */
  val RESPONSE_NAMES = listOf("company")

  override fun b(reader: f_2, customScalarAdapters: k_2): SubscriptionDataQuery.AuthenticatedUserWrapper {
    var company: SubscriptionDataQuery.SubscriptionDataCompany? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // Company is nullable, and its adapter is given true where the others are given false.
        0 -> company = d_2.b(d_2.c(AuthenticatedCompanyAdapter, true)).b(reader, customScalarAdapters)

        else -> break
      }
    }

    return SubscriptionDataQuery.AuthenticatedUserWrapper(
      company = company
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SubscriptionDataQuery.AuthenticatedUserWrapper) {
    writer.h1("company")
    // Writes with the same adapter chain used for reading, so the output mirrors the input.
    d_2.b(d_2.c(AuthenticatedCompanyAdapter, true)).a(writer, customScalarAdapters, value.company)
  }
}
