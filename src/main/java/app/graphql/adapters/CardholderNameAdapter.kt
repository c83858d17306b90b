package app.graphql.adapters

import app.billing.BtUserDataQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object CardholderNameAdapter : b_2<BtUserDataQuery.Cardholder> {

  /**
   * Index 0 is givenName and index 1 is surname; both are optional.
   */
  val RESPONSE_NAMES = listOf("givenName", "surname")

  override fun b(reader: f_2, customScalarAdapters: k_2): BtUserDataQuery.Cardholder {
    var givenName: String? = null
    var surname: String? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // Either name may be absent or null without failing.
        0 -> givenName = d_2.i.b(reader, customScalarAdapters)

        1 -> surname = d_2.i.b(reader, customScalarAdapters)

        else -> break
      }
    }

    // Never throws for missing names; both fields stay null.
    return BtUserDataQuery.Cardholder(
      givenName = givenName,
      surname = surname
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: BtUserDataQuery.Cardholder) {
    writer.h1("givenName")
    d_2.i.a(writer, customScalarAdapters, value.givenName)

    writer.h1("surname")
    d_2.i.a(writer, customScalarAdapters, value.surname)
  }
}
