package subscription

import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedPaymentData.PaymentMethod
import subscription.FragmentedPaymentData.PendingSubscriptionPlan
import subscription.FragmentedPaymentData.SubscriptionInfo
import subscription.FragmentedPaymentData.SubscriptionPlan

object FragmentedPaymentDataAdapter : b_2<FragmentedPaymentData> {
  private val RESPONSE_NAMES = listOf("subscriptionPlan", "pendingSubscriptionPlan", "subscriptionInfo", "paymentMethods")

  /**
   * Reads keys in any order; X0 returns the index of the next known name in RESPONSE_NAMES, and
   * any other result ends the loop.
   */
  override fun b(reader: f_2, customScalarAdapters: k_2): FragmentedPaymentData {
    var subscriptionPlan: SubscriptionPlan? = null
    var pendingSubscriptionPlan: PendingSubscriptionPlan? = null
    var subscriptionInfo: SubscriptionInfo? = null
    var paymentMethods: List<PaymentMethod?>? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // The true flag on the plan adapters matches the rewind their readers perform, since they
        // read the same object twice.
        0 -> subscriptionPlan = d_2.b(d_2.c(SubscriptionPlanAdapter, true)).b(reader, customScalarAdapters)
        1 -> pendingSubscriptionPlan = d_2.b(d_2.c(PendingSubscriptionPlanAdapter, true)).b(reader, customScalarAdapters)
        // SubscriptionInfo and PaymentMethod are read with the false flag, as a single pass with
        // no rewind.
        2 -> subscriptionInfo = d_2.b(d_2.d(SubscriptionInfoAdapter, false, 1, null)).b(reader, customScalarAdapters)
        // List elements are themselves nullable here, so one null entry in paymentMethods survives
        // reading.
        3 -> paymentMethods = d_2.b(d_2.a(d_2.b(d_2.d(PaymentMethodAdapter, false, 1, null)))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // The cast only relabels the element type; a null element read above stays in the list despite
    // the non-null element type.
    @Suppress("UNCHECKED_CAST")
    return FragmentedPaymentData(
      subscriptionPlan = subscriptionPlan,
      pendingSubscriptionPlan = pendingSubscriptionPlan,
      subscriptionInfo = subscriptionInfo,
      paymentMethods = paymentMethods as List<PaymentMethod>?
    )
  }

  /**
   * Writes all four keys in RESPONSE_NAMES order, including the null ones, through the same
   * wrappers used for reading.
   */
  override fun a(writer: g_2, customScalarAdapters: k_2, value: FragmentedPaymentData) {
    writer.h1("subscriptionPlan")
    d_2.b(d_2.c(SubscriptionPlanAdapter, true)).a(writer, customScalarAdapters, value.subscriptionPlan)
    writer.h1("pendingSubscriptionPlan")
    d_2.b(d_2.c(PendingSubscriptionPlanAdapter, true)).a(writer, customScalarAdapters, value.pendingSubscriptionPlan)
    writer.h1("subscriptionInfo")
    d_2.b(d_2.d(SubscriptionInfoAdapter, false, 1, null)).a(writer, customScalarAdapters, value.subscriptionInfo)
    writer.h1("paymentMethods")
    d_2.b(d_2.a(d_2.b(d_2.d(PaymentMethodAdapter, false, 1, null)))).a(writer, customScalarAdapters, value.paymentMethods)
  }
}
