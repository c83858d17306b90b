package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import inputs.PaymentMethodInputTypeAdapter
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

/**
 * Writes the mutation's variables only, under the key "input".
 */
object PaymentMethodInputAdapter : b_2<AddPaymentMethodMutation> {

  override fun b(reader: f_2, customScalarAdapters: k_2): AddPaymentMethodMutation {
    // Reading is not supported, so any call fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: AddPaymentMethodMutation) {
    writer.h1("input")
    d_2.c(PaymentMethodInputTypeAdapter, false).a(writer, customScalarAdapters, value.input)
  }
}
