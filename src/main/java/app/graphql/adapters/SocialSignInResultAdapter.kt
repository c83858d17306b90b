/*
 * Maps the sign-in result: an optional user object plus an optional userData string. The user
 * object goes through SocialSignInUserAdapter, whose required fields throw if missing. So a
 * present but incomplete user fails the whole read, while a null user does not.
 */
package app.graphql.adapters

import app.billing.SocialSignInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SocialSignInResultAdapter : Adapter<SocialSignInMutation.SocialSignInResult> {

  /**
   * Order matters: selectName returns 0 for "user" and 1 for "userData", matching the when branches below.
   */
  val RESPONSE_NAMES = listOf("user", "userData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialSignInMutation.SocialSignInResult {
    var user: SocialSignInMutation.SocialSignInUser? = null
    var userData: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() skips SocialSignInUserAdapter for a JSON null, so its !! checks only apply
        // when a user object is present.
        0 -> user = SocialSignInUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        // NullableStringAdapter leaves null for a JSON null value.
        1 -> userData = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Both fields may be null. For example, {"user": null} yields a null user and a null userData,
    // since the missing "userData" is never assigned.
    return SocialSignInMutation.SocialSignInResult(
      user = user,
      userData = userData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialSignInMutation.SocialSignInResult) {
    writer.name("user")
    // Fields are written in RESPONSE_NAMES order, each with its null-tolerant adapter, so nulls
    // become JSON null.
    SocialSignInUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)

    writer.name("userData")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userData)
  }
}
