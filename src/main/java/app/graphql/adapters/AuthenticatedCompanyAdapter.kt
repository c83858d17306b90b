/*
 * Reads and writes a company object that carries a __typename plus fragment fields, in two passes
 * over the same object. The loop picks up __typename, then the reader is rewound so
 * FragmentedPaymentDataAdapter can read the object again from its start. Writing puts __typename
 * first and lets the fragment adapter add its fields to the same open object.
 */
package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentDataAdapter

object AuthenticatedCompanyAdapter : Adapter<SubscriptionDataQuery.SubscriptionDataCompany> {

  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDataQuery.SubscriptionDataCompany {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // AuthenticatedUserAdapter wraps this adapter in obj(true), which buffers the object so rewind
    // can return to its start. The second pass lets the fragment adapter see fields that the loop
    // above did not take.
    val fragmentedPaymentData = FragmentedPaymentDataAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws if the object had no __typename.
    return SubscriptionDataQuery.SubscriptionDataCompany(
      typename = typename!!,
    fragmentedPaymentData = fragmentedPaymentData)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDataQuery.SubscriptionDataCompany) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No name is written before this call, because the fragment adapter writes its own field names
    // into the object that the enclosing obj() wrapper opened.
    FragmentedPaymentDataAdapter.toJson(writer, customScalarAdapters, value.fragmentedPaymentData)
  }
}
