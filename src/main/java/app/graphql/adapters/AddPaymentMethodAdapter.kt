package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object AddPaymentMethodAdapter : b_2<AddPaymentMethodMutation.Data> {

  val RESPONSE_NAMES = listOf("addPaymentMethod")

  override fun b(reader: f_2, customScalarAdapters: k_2): AddPaymentMethodMutation.Data {
    var addPaymentMethod: AddPaymentMethodMutation.AddPaymentMethod? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // Not wrapped for null, so addPaymentMethod is expected to be a non-null object.
        0 -> addPaymentMethod = d_2.c(PaymentCompanyAdapter, false).b(reader, customScalarAdapters)

        else -> break
      }
    }

    return AddPaymentMethodMutation.Data(
      addPaymentMethod = addPaymentMethod!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: AddPaymentMethodMutation.Data) {
    writer.h1("addPaymentMethod")
    d_2.c(PaymentCompanyAdapter, false).a(writer, customScalarAdapters, value.addPaymentMethod)
  }
}
