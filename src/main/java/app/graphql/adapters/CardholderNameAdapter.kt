/*
 * Maps the cardholder's name object. Its two fields, given name and surname, are both optional
 * strings, read and written with NullableStringAdapter.
 */
package app.graphql.adapters

import app.billing.BtUserDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardholderNameAdapter : Adapter<BtUserDataQuery.Cardholder> {

  val RESPONSE_NAMES = listOf("givenName", "surname")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BtUserDataQuery.Cardholder {
    var givenName: String? = null
    var surname: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Either field may be JSON null or absent, and both cases leave the variable null.
        0 -> givenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> surname = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // There is no !! here, so an empty object {} yields a Cardholder with both names null rather
    // than an error.
    return BtUserDataQuery.Cardholder(
      givenName = givenName,
      surname = surname
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BtUserDataQuery.Cardholder) {
    // A null name is written as JSON null, so both keys always appear in the output.
    writer.name("givenName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)

    writer.name("surname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.surname)
  }
}
