package app.graphql.adapters

import app.billing.SocialSignInMutation
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object SocialSignInResultAdapter : b_2<SocialSignInMutation.SocialSignInResult> {

  /**
   * Order matters: X0 returns 0 for "user" and 1 for "userData", matching the when branches below.
   */
  val RESPONSE_NAMES = listOf("user", "userData")

  override fun b(reader: f_2, customScalarAdapters: k_2): SocialSignInMutation.SocialSignInResult {
    var user: SocialSignInMutation.SocialSignInUser? = null
    var userData: String? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // A nullable object field, read through the same nullable wrapper used when writing.
        0 -> user = d_2.b(d_2.c(SocialSignInUserAdapter, false)).b(reader, customScalarAdapters)

        // userData is an optional string; a missing or null value leaves it null without failing.
        1 -> userData = d_2.i.b(reader, customScalarAdapters)

        else -> break
      }
    }

    return SocialSignInMutation.SocialSignInResult(
      user = user,
      userData = userData
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SocialSignInMutation.SocialSignInResult) {
    // The field name has to be written before the value.
    writer.h1("user")
    d_2.b(d_2.c(SocialSignInUserAdapter, false)).a(writer, customScalarAdapters, value.user)

    writer.h1("userData")
    d_2.i.a(writer, customScalarAdapters, value.userData)
  }
}
