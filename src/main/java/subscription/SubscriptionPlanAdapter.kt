package subscription

import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedPaymentData.SubscriptionPlan

object SubscriptionPlanAdapter : b_2<SubscriptionPlan> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * Same two-pass reading as PendingSubscriptionPlanAdapter: typename first, then the fragment
   * after a rewind.
   */
  override fun b(reader: f_2, customScalarAdapters: k_2): SubscriptionPlan {
    var __typename: String? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.rewind()
    val fragmentedSubscriptionPlan = FragmentedSubscriptionPlanAdapter.b(reader, customScalarAdapters)

    return SubscriptionPlan(
      __typename = __typename!!,
      fragmentedSubscriptionPlan = fragmentedSubscriptionPlan
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SubscriptionPlan) {
    writer.h1("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written inline after __typename rather than under their own key.
    FragmentedSubscriptionPlanAdapter.a(writer, customScalarAdapters, value.fragmentedSubscriptionPlan)
  }
}
