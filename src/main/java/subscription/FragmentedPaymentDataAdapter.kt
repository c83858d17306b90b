/*
 * Converts FragmentedPaymentData to and from JSON by handing each of its four keys to the adapter
 * for that nested type. Both plan keys go through obj(true), which buffers the nested object so
 * the plan adapters can rewind over it. The status and payment-method keys use unbuffered obj().
 * Writing emits all four keys in a fixed order, with null for any absent value, while reading
 * accepts them in any order.
 */
package subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData.PaymentMethod
import subscription.FragmentedPaymentData.PendingSubscriptionPlan
import subscription.FragmentedPaymentData.SubscriptionInfo
import subscription.FragmentedPaymentData.SubscriptionPlan

object FragmentedPaymentDataAdapter : Adapter<FragmentedPaymentData> {
  private val RESPONSE_NAMES = listOf("subscriptionPlan", "pendingSubscriptionPlan", "subscriptionInfo", "paymentMethods")

  /**
   * Reads keys in any order; selectName returns the index of the next known name in RESPONSE_NAMES, and
   * any other result ends the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentedPaymentData {
    // Keys missing from the JSON leave these locals at null, which is also the result of an
    // explicit JSON null.
    var subscriptionPlan: SubscriptionPlan? = null
    var pendingSubscriptionPlan: PendingSubscriptionPlan? = null
    var subscriptionInfo: SubscriptionInfo? = null
    var paymentMethods: List<PaymentMethod?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> subscriptionPlan = SubscriptionPlanAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> pendingSubscriptionPlan = PendingSubscriptionPlanAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> subscriptionInfo = SubscriptionInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> paymentMethods = PaymentMethodAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The list was read with nullable elements, so this cast to the model's element type is
    // unchecked and is not verified at runtime.
    @Suppress("UNCHECKED_CAST")
    return FragmentedPaymentData(
      subscriptionPlan = subscriptionPlan,
      pendingSubscriptionPlan = pendingSubscriptionPlan,
      subscriptionInfo = subscriptionInfo,
      paymentMethods = paymentMethods as List<PaymentMethod>?
    )
  }

  /**
   * There is no beginObject or endObject here, so the caller must open and close the enclosing
   * object. The adapter chains must match those in fromJson so that the output reads back the same
   * way.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentedPaymentData) {
    writer.name("subscriptionPlan")
    SubscriptionPlanAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.subscriptionPlan)
    writer.name("pendingSubscriptionPlan")
    PendingSubscriptionPlanAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pendingSubscriptionPlan)
    writer.name("subscriptionInfo")
    SubscriptionInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionInfo)
    writer.name("paymentMethods")
    PaymentMethodAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paymentMethods)
  }
}
