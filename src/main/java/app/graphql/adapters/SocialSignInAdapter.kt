/*
 * Maps the social sign-in mutation's data object. Its only field, "socialSignIn", is an optional
 * result decoded by SocialSignInResultAdapter.
 */
package app.graphql.adapters

import app.billing.SocialSignInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SocialSignInAdapter : Adapter<SocialSignInMutation.SocialSignInPayload> {

  /**
   * Index in this list is the number selectName returns for a matching field, so 0 means "socialSignIn";
   * any other result ends the read loop.
   */
  val RESPONSE_NAMES = listOf("socialSignIn")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialSignInMutation.SocialSignInPayload {
    var socialSignIn: SocialSignInMutation.SocialSignInResult? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() returns null for a JSON null result. An unbuffered obj() suffices because
        // SocialSignInResultAdapter reads in one pass.
        0 -> socialSignIn = SocialSignInResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // socialSignIn is null when the field is absent or null, so this call does not fail on missing
    // data.
    return SocialSignInMutation.SocialSignInPayload(
      socialSignIn = socialSignIn
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialSignInMutation.SocialSignInPayload) {
    writer.name("socialSignIn")
    // A null result is written as "socialSignIn": null.
    SocialSignInResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.socialSignIn)
  }
}
