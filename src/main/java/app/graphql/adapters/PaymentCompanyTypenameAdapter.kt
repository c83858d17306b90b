package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedPaymentDataAdapter

object PaymentCompanyTypenameAdapter : b_2<AddPaymentMethodMutation.Company> {

  /**
   * Only __typename is read here; the payment-data fragment reads the rest.
   */
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: f_2, customScalarAdapters: k_2): AddPaymentMethodMutation.Company {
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

    return AddPaymentMethodMutation.Company(
      typename = typename!!,
    fragmentedPaymentData = fragmentedPaymentData)
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: AddPaymentMethodMutation.Company) {
    writer.h1("__typename")
    d_2.a.a(writer, customScalarAdapters, value.typename)

    // Fragment fields follow __typename in the same object.
    FragmentedPaymentDataAdapter.a(writer, customScalarAdapters, value.fragmentedPaymentData)
  }
}
