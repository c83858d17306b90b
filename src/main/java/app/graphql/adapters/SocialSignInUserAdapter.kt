/*
 * Maps the signed-in user object: two required strings, id and apiKey, read and written with
 * StringAdapter.
 */
package app.graphql.adapters

import app.billing.SocialSignInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SocialSignInUserAdapter : Adapter<SocialSignInMutation.SocialSignInUser> {

  /**
   * Index 0 is "id" and 1 is "apiKey", matching the when branches; any other return value ends the
   * loop.
   */
  val RESPONSE_NAMES = listOf("id", "apiKey")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialSignInMutation.SocialSignInUser {
    var id: String? = null
    var apiKey: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> apiKey = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Both !! checks throw a NullPointerException if either field was absent, so a user object
    // must carry both.
    return SocialSignInMutation.SocialSignInUser(
      id = id!!,
      apiKey = apiKey!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialSignInMutation.SocialSignInUser) {
    writer.name("id")
    // Values are written without null handling because both fields are non-null in
    // SocialSignInUser.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("apiKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.apiKey)
  }
}
