/*
 * Maps one subscription plan element. The loop reads __typename, the reader is rewound, and
 * FragmentedSubscriptionPlanAdapter reads the same object for its fragment fields. Writing emits
 * __typename and then lets the fragment adapter add its fields to the same object. Elements come
 * through AuthenticatedUserDataAdapter's list chain, which wraps this adapter in obj(true).
 */
package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedSubscriptionPlanAdapter

object SubscriptionPlanAdapter : Adapter<SubscriptionDataQuery.SubscriptionPlanItem> {

  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDataQuery.SubscriptionPlanItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // rewind relies on that obj(true) buffering to start the object over, so the fragment adapter
    // sees its fields from the beginning.
    val fragmentedSubscriptionPlan = FragmentedSubscriptionPlanAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws if the plan object had no __typename.
    return SubscriptionDataQuery.SubscriptionPlanItem(
      typename = typename!!,
    fragmentedSubscriptionPlan = fragmentedSubscriptionPlan)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDataQuery.SubscriptionPlanItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No name is written first; the fragment adapter's fields land in the object opened by obj().
    FragmentedSubscriptionPlanAdapter.toJson(writer, customScalarAdapters, value.fragmentedSubscriptionPlan)
  }
}
