package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object PaymentCompanyAdapter : b_2<AddPaymentMethodMutation.AddPaymentMethod> {

  /**
   * X0 returns 0 for "company"; any other value ends the loop.
   */
  val RESPONSE_NAMES = listOf("company")

  override fun b(reader: f_2, customScalarAdapters: k_2): AddPaymentMethodMutation.AddPaymentMethod {
    var company: AddPaymentMethodMutation.Company? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // Company may be null; its adapter is given true, as for other fragment-backed types.
        0 -> company = d_2.b(d_2.c(PaymentCompanyTypenameAdapter, true)).b(reader, customScalarAdapters)

        else -> break
      }
    }

    return AddPaymentMethodMutation.AddPaymentMethod(
      company = company
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: AddPaymentMethodMutation.AddPaymentMethod) {
    writer.h1("company")
    // The write mirrors the read wrapper, so a null company is written as null.
    d_2.b(d_2.c(PaymentCompanyTypenameAdapter, true)).a(writer, customScalarAdapters, value.company)
  }
}
