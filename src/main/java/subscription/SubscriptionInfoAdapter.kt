package subscription

import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedPaymentData.SubscriptionInfo

object SubscriptionInfoAdapter : b_2<SubscriptionInfo> {
  private val RESPONSE_NAMES = listOf("isOnTrial", "isTrialExpired", "trialExpiresAt", "isSubscriptionExpired", "subscriptionExpiresAt")

  /**
   * All five fields are optional; a missing key yields null, which is distinct from false or zero.
   */
  override fun b(reader: f_2, customScalarAdapters: k_2): SubscriptionInfo {
    var isOnTrial: Boolean? = null
    var isTrialExpired: Boolean? = null
    var trialExpiresAt: Int? = null
    var isSubscriptionExpired: Boolean? = null
    var subscriptionExpiresAt: Int? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> isOnTrial = d_2.l.b(reader, customScalarAdapters)
        1 -> isTrialExpired = d_2.l.b(reader, customScalarAdapters)
        // trialExpiresAt and subscriptionExpiresAt are read as Int, so each must fit in 32 bits;
        // larger numbers cannot be held.
        2 -> trialExpiresAt = d_2.k.b(reader, customScalarAdapters)
        3 -> isSubscriptionExpired = d_2.l.b(reader, customScalarAdapters)
        // Flag and expiry fields are independent; nothing here checks that an expired flag agrees
        // with its timestamp.
        4 -> subscriptionExpiresAt = d_2.k.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return SubscriptionInfo(
      isOnTrial = isOnTrial,
      isTrialExpired = isTrialExpired,
      trialExpiresAt = trialExpiresAt,
      isSubscriptionExpired = isSubscriptionExpired,
      subscriptionExpiresAt = subscriptionExpiresAt
    )
  }

  /**
   * Nulls are written as explicit values, so a round trip keeps each key present in the output.
   */
  override fun a(writer: g_2, customScalarAdapters: k_2, value: SubscriptionInfo) {
    writer.h1("isOnTrial")
    d_2.l.a(writer, customScalarAdapters, value.isOnTrial)
    writer.h1("isTrialExpired")
    d_2.l.a(writer, customScalarAdapters, value.isTrialExpired)
    writer.h1("trialExpiresAt")
    d_2.k.a(writer, customScalarAdapters, value.trialExpiresAt)
    writer.h1("isSubscriptionExpired")
    d_2.l.a(writer, customScalarAdapters, value.isSubscriptionExpired)
    writer.h1("subscriptionExpiresAt")
    d_2.k.a(writer, customScalarAdapters, value.subscriptionExpiresAt)
  }
}
