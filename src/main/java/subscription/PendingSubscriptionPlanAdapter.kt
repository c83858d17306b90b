package subscription

import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedPaymentData.PendingSubscriptionPlan

object PendingSubscriptionPlanAdapter : b_2<PendingSubscriptionPlan> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * Reads only __typename first, then rewinds so the fragment adapter sees the whole object again
   * from its start.
   */
  override fun b(reader: f_2, customScalarAdapters: k_2): PendingSubscriptionPlan {
    var __typename: String? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without the rewind the fragment adapter would start where the typename loop stopped and miss
    // fields before it.
    reader.rewind()
    val fragmentedSubscriptionPlan = FragmentedSubscriptionPlanAdapter.b(reader, customScalarAdapters)

    return PendingSubscriptionPlan(
      __typename = __typename!!,
      fragmentedSubscriptionPlan = fragmentedSubscriptionPlan
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: PendingSubscriptionPlan) {
    writer.h1("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written into the same object after __typename, not nested under a
    // separate key.
    FragmentedSubscriptionPlanAdapter.a(writer, customScalarAdapters, value.fragmentedSubscriptionPlan)
  }
}
