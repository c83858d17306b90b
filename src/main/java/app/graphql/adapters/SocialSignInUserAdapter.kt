package app.graphql.adapters

import app.billing.SocialSignInMutation
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object SocialSignInUserAdapter : b_2<SocialSignInMutation.SocialSignInUser> {

  /**
   * Index 0 is "id" and index 1 is "apiKey", matching the when branches.
   */
  val RESPONSE_NAMES = listOf("id", "apiKey")

  override fun b(reader: f_2, customScalarAdapters: k_2): SocialSignInMutation.SocialSignInUser {
    var id: String? = null
    var apiKey: String? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)

        1 -> apiKey = d_2.a.b(reader, customScalarAdapters)

        else -> break
      }
    }

    // Both fields are required; if either is absent from the response, !! throws
    // NullPointerException.
    return SocialSignInMutation.SocialSignInUser(
      id = id!!,
      apiKey = apiKey!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SocialSignInMutation.SocialSignInUser) {
    writer.h1("id")
    d_2.a.a(writer, customScalarAdapters, value.id)

    writer.h1("apiKey")
    d_2.a.a(writer, customScalarAdapters, value.apiKey)
  }
}
