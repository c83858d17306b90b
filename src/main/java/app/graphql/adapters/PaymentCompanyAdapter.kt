/*
 * Maps the object returned by the add-payment-method mutation, whose only field is an optional
 * company. The company object is handed to PaymentCompanyTypenameAdapter in both directions.
 */
package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentCompanyAdapter : Adapter<AddPaymentMethodMutation.AddPaymentMethod> {

  /**
   * selectName returns 0 for "company"; any other value ends the loop.
   */
  val RESPONSE_NAMES = listOf("company")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation.AddPaymentMethod {
    var company: AddPaymentMethodMutation.Company? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the company object because PaymentCompanyTypenameAdapter rewinds the
        // reader to read its fragment fields a second time. nullable() short-circuits a JSON null.
        0 -> company = PaymentCompanyTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // company stays null when the field is absent or null, so building the result does not throw.
    return AddPaymentMethodMutation.AddPaymentMethod(
      company = company
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation.AddPaymentMethod) {
    writer.name("company")
    // The same wrapper chain as reading is used, so a null company is written as JSON null.
    PaymentCompanyTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.company)
  }
}
