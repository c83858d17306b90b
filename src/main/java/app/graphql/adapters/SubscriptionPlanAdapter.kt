package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedSubscriptionPlanAdapter

object SubscriptionPlanAdapter : b_2<SubscriptionDataQuery.SubscriptionPlanItem> {

  /**
   * Only __typename is matched here; the plan fragment reads the remaining fields.
   */
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: f_2, customScalarAdapters: k_2): SubscriptionDataQuery.SubscriptionPlanItem {
    var typename: String? = null
    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val fragmentedSubscriptionPlan = FragmentedSubscriptionPlanAdapter.b(reader, customScalarAdapters)

    return SubscriptionDataQuery.SubscriptionPlanItem(
      typename = typename!!,
    fragmentedSubscriptionPlan = fragmentedSubscriptionPlan)
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SubscriptionDataQuery.SubscriptionPlanItem) {
    writer.h1("__typename")
    d_2.a.a(writer, customScalarAdapters, value.typename)

    // Fragment fields are written into the same object right after __typename.
    FragmentedSubscriptionPlanAdapter.a(writer, customScalarAdapters, value.fragmentedSubscriptionPlan)
  }
}
