/*
 * Maps the authenticated-user object, whose only field is an optional company. That company is
 * read and written through AuthenticatedCompanyAdapter.
 */
package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthenticatedUserAdapter : Adapter<SubscriptionDataQuery.AuthenticatedUserWrapper> {

  /**
   * Single field: selectName returns 0 for "company"; anything else stops the loop.
   */
  val RESPONSE_NAMES = listOf("company")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDataQuery.AuthenticatedUserWrapper {
    var company: SubscriptionDataQuery.SubscriptionDataCompany? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the company object so AuthenticatedCompanyAdapter can rewind it.
        // nullable() yields null for a JSON null without calling that adapter.
        0 -> company = AuthenticatedCompanyAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // company stays null both when the field is JSON null and when it is absent. Nothing is thrown
    // here, unlike the !! checks used for required fields.
    return SubscriptionDataQuery.AuthenticatedUserWrapper(
      company = company
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDataQuery.AuthenticatedUserWrapper) {
    writer.name("company")
    // The same wrapper chain as reading is used, so a null company is written as JSON null.
    AuthenticatedCompanyAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.company)
  }
}
