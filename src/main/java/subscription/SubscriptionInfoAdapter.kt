/*
 * Converts SubscriptionInfo, the trial and subscription status, to and from the flat name/value
 * pairs of one JSON object that the caller opens and closes. Reading collects five optional values
 * in any order. Writing always emits all five keys in list order, using null where a value is
 * absent.
 */
package subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData.SubscriptionInfo

object SubscriptionInfoAdapter : Adapter<SubscriptionInfo> {
  private val RESPONSE_NAMES = listOf("isOnTrial", "isTrialExpired", "trialExpiresAt", "isSubscriptionExpired", "subscriptionExpiresAt")

  /**
   * Each status field is read on its own, so the result is whatever the JSON says. Nothing here
   * checks that, for example, isTrialExpired agrees with trialExpiresAt, and an object with none
   * of these keys gives a SubscriptionInfo of five nulls.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionInfo {
    var isOnTrial: Boolean? = null
    var isTrialExpired: Boolean? = null
    var trialExpiresAt: Int? = null
    var isSubscriptionExpired: Boolean? = null
    var subscriptionExpiresAt: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isOnTrial = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> isTrialExpired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The expiry values are read as plain Int, not as a date type, and are kept as given.
        2 -> trialExpiresAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> isSubscriptionExpired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> subscriptionExpiresAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionInfo) {
    writer.name("isOnTrial")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOnTrial)
    writer.name("isTrialExpired")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialExpired)
    writer.name("trialExpiresAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.trialExpiresAt)
    writer.name("isSubscriptionExpired")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriptionExpired)
    writer.name("subscriptionExpiresAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.subscriptionExpiresAt)
  }
}
