/*
 * Decodes the current plan the same way as the pending one. A first pass over the buffered object
 * reads __typename, rewind() returns to the object's start, and FragmentedSubscriptionPlanAdapter
 * reads the plan fields on a second pass. The output is one flat object with __typename first.
 */
package subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData.SubscriptionPlan

object SubscriptionPlanAdapter : Adapter<SubscriptionPlan> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlan {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first loop has already read to the end of the object, so reading the plan fields depends
    // on this rewind and on the buffering that obj(true) provides.
    reader.rewind()
    val fragmentedSubscriptionPlan = FragmentedSubscriptionPlanAdapter.fromJson(reader, customScalarAdapters)

    return SubscriptionPlan(
      __typename = __typename!!,
      fragmentedSubscriptionPlan = fragmentedSubscriptionPlan
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlan) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Throws if the object had no __typename key.
    FragmentedSubscriptionPlanAdapter.toJson(writer, customScalarAdapters, value.fragmentedSubscriptionPlan)
  }
}
