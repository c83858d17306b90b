/*
 * Reads and writes the user-data query's data: one required object field, "braintreeUserData",
 * whose contents CardholderDataAdapter decodes.
 */
package app.graphql.adapters

import app.billing.BtUserDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BraintreeUserDataAdapter : Adapter<BtUserDataQuery.Data> {

  /**
   * selectName returns 0 for "braintreeUserData"; anything else stops the loop.
   */
  val RESPONSE_NAMES = listOf("braintreeUserData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BtUserDataQuery.Data {
    var braintreeUserData: BtUserDataQuery.BraintreeUserData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() handles the object braces so CardholderDataAdapter only sees field names. There is
        // no nullable() wrapper, so the field is treated as a non-null object.
        0 -> braintreeUserData = CardholderDataAdapter.obj().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // !! throws when "braintreeUserData" was missing from the response.
    return BtUserDataQuery.Data(
      braintreeUserData = braintreeUserData!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BtUserDataQuery.Data) {
    writer.name("braintreeUserData")
    // There is no null branch here, because the Data field is non-null.
    CardholderDataAdapter.obj().toJson(writer, customScalarAdapters, value.braintreeUserData)
  }
}
