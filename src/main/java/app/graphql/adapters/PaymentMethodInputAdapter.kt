/*
 * Writes the mutation's variables. toJson emits the single "input" variable through
 * PaymentMethodInputTypeAdapter, while fromJson always throws, so this adapter can only serialize.
 */
package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import inputs.PaymentMethodInputTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentMethodInputAdapter : Adapter<AddPaymentMethodMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation {
    // Any attempt to parse with this adapter fails with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation) {
    writer.name("input")
    // obj() wraps the input adapter so the value is written as its own nested JSON object under
    // "input".
    PaymentMethodInputTypeAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
