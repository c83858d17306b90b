package subscription

import adapter.SubscriptionPlanTypeAdapter
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import type.SubscriptionPlanType

object FragmentedSubscriptionPlanAdapter : b_2<FragmentedSubscriptionPlan> {
  private val RESPONSE_NAMES = listOf("type", "base", "total", "currency", "expires", "months")

  /**
   * type goes through SubscriptionPlanTypeAdapter wrapped for null, so a missing or null type
   * stays null.
   */
  override fun b(reader: f_2, customScalarAdapters: k_2): FragmentedSubscriptionPlan {
    var type: SubscriptionPlanType? = null
    var base: Double? = null
    var total: Double? = null
    var currency: String? = null
    var expires: Int? = null
    var months: Int? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> type = d_2.b(SubscriptionPlanTypeAdapter).b(reader, customScalarAdapters)
        // base and total are read as Double; the adapter does not check that they are consistent
        // with each other.
        1 -> base = d_2.j.b(reader, customScalarAdapters)
        2 -> total = d_2.j.b(reader, customScalarAdapters)
        3 -> currency = d_2.i.b(reader, customScalarAdapters)
        // expires and months are Int values, limited to the 32-bit range.
        4 -> expires = d_2.k.b(reader, customScalarAdapters)
        5 -> months = d_2.k.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return FragmentedSubscriptionPlan(
      type = type,
      base = base,
      total = total,
      currency = currency,
      expires = expires,
      months = months
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: FragmentedSubscriptionPlan) {
    writer.h1("type")
    d_2.b(SubscriptionPlanTypeAdapter).a(writer, customScalarAdapters, value.type)
    writer.h1("base")
    d_2.j.a(writer, customScalarAdapters, value.base)
    writer.h1("total")
    d_2.j.a(writer, customScalarAdapters, value.total)
    writer.h1("currency")
    d_2.i.a(writer, customScalarAdapters, value.currency)
    writer.h1("expires")
    d_2.k.a(writer, customScalarAdapters, value.expires)
    writer.h1("months")
    d_2.k.a(writer, customScalarAdapters, value.months)
  }
}
