/*
 * Reads and writes a FragmentedSubscriptionPlan's six fields as flat JSON name/value pairs. It has
 * no object of its own: the plan adapters call it directly, after rewinding, on the same object
 * that holds __typename, so its fields sit beside __typename. Every field is optional, and only
 * the type field goes through a project adapter, SubscriptionPlanTypeAdapter, made nullable.
 */
package subscription

import adapter.SubscriptionPlanTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import type.SubscriptionPlanType

object FragmentedSubscriptionPlanAdapter : Adapter<FragmentedSubscriptionPlan> {
  private val RESPONSE_NAMES = listOf("type", "base", "total", "currency", "expires", "months")

  /**
   * Keys outside RESPONSE_NAMES, such as __typename, never set a field here. For {"months": 12,
   * "currency": "EUR"} the loop sees indexes 5 and then 3 before it ends, which yields months 12,
   * currency EUR and null for the other four fields.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentedSubscriptionPlan {
    var type: SubscriptionPlanType? = null
    var base: Double? = null
    var total: Double? = null
    var currency: String? = null
    var expires: Int? = null
    var months: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = SubscriptionPlanTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> base = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> total = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> expires = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> months = NullableIntAdapter.fromJson(reader, customScalarAdapters)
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

  /**
   * Writes every key even when its value is null, in RESPONSE_NAMES order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentedSubscriptionPlan) {
    writer.name("type")
    SubscriptionPlanTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("base")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.base)
    writer.name("total")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.total)
    writer.name("currency")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("expires")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.expires)
    writer.name("months")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.months)
  }
}
