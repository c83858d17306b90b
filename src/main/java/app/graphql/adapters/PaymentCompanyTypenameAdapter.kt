/*
 * Maps the mutation's company object in two passes over the same object. The loop reads
 * __typename, then after rewind FragmentedPaymentDataAdapter reads the fragment fields. Writing
 * emits __typename and lets the fragment adapter append its fields. The structure matches
 * AuthenticatedCompanyAdapter but produces the mutation's Company type.
 */
package app.graphql.adapters

import app.billing.AddPaymentMethodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentDataAdapter

object PaymentCompanyTypenameAdapter : Adapter<AddPaymentMethodMutation.Company> {

  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation.Company {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // PaymentCompanyAdapter wraps this adapter in obj(true), which buffers the object so rewind
    // can return to its start for this second pass.
    val fragmentedPaymentData = FragmentedPaymentDataAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws if __typename never appeared in the object.
    return AddPaymentMethodMutation.Company(
      typename = typename!!,
    fragmentedPaymentData = fragmentedPaymentData)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation.Company) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // The fragment adapter appends its fields to the object that already holds __typename, with no
    // name written first.
    FragmentedPaymentDataAdapter.toJson(writer, customScalarAdapters, value.fragmentedPaymentData)
  }
}
