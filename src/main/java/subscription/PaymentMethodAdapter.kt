/*
 * Converts one payment method entry between JSON and PaymentMethod, field by field, with every
 * value optional. FragmentedPaymentDataAdapter uses it through obj() for each array element, so
 * this code sees only the inside of one object and never opens or closes it. Reading fills six
 * locals in whatever order the keys arrive and builds the model once the object ends. Writing
 * emits all six keys in a fixed order.
 */
package subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData.PaymentMethod

object PaymentMethodAdapter : Adapter<PaymentMethod> {
  private val RESPONSE_NAMES = listOf("id", "type", "details", "isExpired", "expiresAt", "active")

  /**
   * A key that appears twice overwrites the earlier value: for example, {"active": true, "active":
   * false} yields active = false.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethod {
    var id: String? = null
    var type: String? = null
    var details: String? = null
    var isExpired: Boolean? = null
    var expiresAt: Int? = null
    var active: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isExpired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> expiresAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PaymentMethod(
      id = id,
      type = type,
      details = details,
      isExpired = isExpired,
      expiresAt = expiresAt,
      active = active
    )
  }

  /**
   * Null fields are written as JSON null rather than left out, so reading the output back gives an
   * equal PaymentMethod.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethod) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("details")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
    writer.name("isExpired")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExpired)
    writer.name("expiresAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
    writer.name("active")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
  }
}
