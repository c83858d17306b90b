/*
 * Maps the user-data object, which holds contact fields and an optional cardholder. Email and IP
 * address are required strings, the phone number is an optional string, and the cardholder is an
 * optional nested object read by CardholderNameAdapter. Fields may arrive in any order: each one
 * is kept in a local variable and checked only when the result is built.
 */
package app.graphql.adapters

import app.billing.BtUserDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardholderDataAdapter : Adapter<BtUserDataQuery.BraintreeUserData> {

  /**
   * The order sets the selectName indices: phoneNumber 0, email 1, ipAddress 2, cardholder 3.
   */
  val RESPONSE_NAMES = listOf("phoneNumber", "email", "ipAddress", "cardholder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BtUserDataQuery.BraintreeUserData {
    var phoneNumber: String? = null
    var email: String? = null
    var ipAddress: String? = null
    var cardholder: BtUserDataQuery.Cardholder? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts JSON null, so a phone number that is null or absent leaves
        // null either way.
        0 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        // This is a required string; StringAdapter pairs with the email!! check when the result is
        // built.
        1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> ipAddress = StringAdapter.fromJson(reader, customScalarAdapters)

        // nullable() returns null for a JSON null without calling CardholderNameAdapter. Otherwise
        // obj() reads the nested object.
        3 -> cardholder = CardholderNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // email!! and ipAddress!! throw a NullPointerException if either field was absent. A missing
    // phoneNumber or cardholder is allowed and stays null.
    return BtUserDataQuery.BraintreeUserData(
      phoneNumber = phoneNumber,
      email = email!!,
      ipAddress = ipAddress!!,
      cardholder = cardholder
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BtUserDataQuery.BraintreeUserData) {
    // Fields are written in RESPONSE_NAMES order, and the enclosing obj() wrapper supplies the
    // surrounding braces.
    writer.name("phoneNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("ipAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.ipAddress)

    writer.name("cardholder")
    CardholderNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cardholder)
  }
}
