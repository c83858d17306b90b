/*
 * Decodes a pending plan in two passes over one buffered JSON object. The first pass takes
 * __typename, then rewind() restarts the object so that FragmentedSubscriptionPlanAdapter can read
 * the plan fields from it. Writing puts __typename and the plan fields into the same flat object.
 */
package subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData.PendingSubscriptionPlan

object PendingSubscriptionPlanAdapter : Adapter<PendingSubscriptionPlan> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingSubscriptionPlan {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first loop has already consumed the whole object, so without this rewind the plan
    // adapter would find no keys. Rewind needs the buffered reader that obj(true) supplies.
    reader.rewind()
    val fragmentedSubscriptionPlan = FragmentedSubscriptionPlanAdapter.fromJson(reader, customScalarAdapters)

    return PendingSubscriptionPlan(
      __typename = __typename!!,
      fragmentedSubscriptionPlan = fragmentedSubscriptionPlan
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingSubscriptionPlan) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FragmentedSubscriptionPlanAdapter.toJson(writer, customScalarAdapters, value.fragmentedSubscriptionPlan)
  }
}
