/*
 * Converts the add-payment-method mutation's response data between JSON and its Kotlin type. It
 * reads and writes the single "addPaymentMethod" field and hands that field's object to
 * PaymentCompanyAdapter in both directions.
 */
package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddPaymentMethodAdapter : Adapter<AddPaymentMethodMutation.Data> {

  val RESPONSE_NAMES = listOf("addPaymentMethod")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation.Data {
    var addPaymentMethod: AddPaymentMethodMutation.AddPaymentMethod? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the nested JSON object around PaymentCompanyAdapter, which only
        // deals with the fields inside it.
        0 -> addPaymentMethod = PaymentCompanyAdapter.obj().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The !! throws a NullPointerException when the response had no "addPaymentMethod" field,
    // since Data requires it.
    return AddPaymentMethodMutation.Data(
      addPaymentMethod = addPaymentMethod!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation.Data) {
    writer.name("addPaymentMethod")
    PaymentCompanyAdapter.obj().toJson(writer, customScalarAdapters, value.addPaymentMethod)
  }
}
