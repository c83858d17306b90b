/*
 * Reads and writes the token query's data, whose single required field "braintreeToken" is a plain
 * string handled by StringAdapter.
 */
package app.graphql.adapters

import app.billing.BtTokenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BraintreeTokenAdapter : Adapter<BtTokenQuery.Data> {

  val RESPONSE_NAMES = listOf("braintreeToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BtTokenQuery.Data {
    var braintreeToken: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is the non-null string adapter, unlike the NullableStringAdapter used for
        // optional fields elsewhere.
        0 -> braintreeToken = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // If the field never appeared, braintreeToken is still null and !! throws a
    // NullPointerException.
    return BtTokenQuery.Data(
      braintreeToken = braintreeToken!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BtTokenQuery.Data) {
    writer.name("braintreeToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.braintreeToken)
  }
}
