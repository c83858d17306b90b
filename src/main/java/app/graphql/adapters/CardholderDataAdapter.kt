package app.graphql.adapters

import app.billing.BtUserDataQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object CardholderDataAdapter : b_2<BtUserDataQuery.BraintreeUserData> {

  /**
   * The order sets the X0 indices: phoneNumber 0, email 1, ipAddress 2, cardholder 3.
   */
  val RESPONSE_NAMES = listOf("phoneNumber", "email", "ipAddress", "cardholder")

  override fun b(reader: f_2, customScalarAdapters: k_2): BtUserDataQuery.BraintreeUserData {
    var phoneNumber: String? = null
    var email: String? = null
    var ipAddress: String? = null
    var cardholder: BtUserDataQuery.Cardholder? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // phoneNumber is the only optional string field here and is read with the nullable string
        // adapter.
        0 -> phoneNumber = d_2.i.b(reader, customScalarAdapters)

        1 -> email = d_2.a.b(reader, customScalarAdapters)

        2 -> ipAddress = d_2.a.b(reader, customScalarAdapters)

        // cardholder is an optional nested object.
        3 -> cardholder = d_2.b(d_2.c(CardholderNameAdapter, false)).b(reader, customScalarAdapters)

        else -> break
      }
    }

    return BtUserDataQuery.BraintreeUserData(
      phoneNumber = phoneNumber,
      email = email!!,
      ipAddress = ipAddress!!,
      cardholder = cardholder
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: BtUserDataQuery.BraintreeUserData) {
    writer.h1("phoneNumber")
    // Nullable string adapter, so a null phone number is written as null.
    d_2.i.a(writer, customScalarAdapters, value.phoneNumber)

    writer.h1("email")
    d_2.a.a(writer, customScalarAdapters, value.email)

    writer.h1("ipAddress")
    d_2.a.a(writer, customScalarAdapters, value.ipAddress)

    writer.h1("cardholder")
    d_2.b(d_2.c(CardholderNameAdapter, false)).a(writer, customScalarAdapters, value.cardholder)
  }
}
