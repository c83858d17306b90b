package app.graphql.adapters

import app.billing.SocialSignInMutation
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object SocialSignInAdapter : b_2<SocialSignInMutation.SocialSignInPayload> {

  /**
   * Index in this list is the number X0 returns for a matching field, so 0 means "socialSignIn";
   * any other result ends the read loop.
   */
  val RESPONSE_NAMES = listOf("socialSignIn")

  override fun b(reader: f_2, customScalarAdapters: k_2): SocialSignInMutation.SocialSignInPayload {
    var socialSignIn: SocialSignInMutation.SocialSignInResult? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // Field may be null; the inner adapter reads an object, wrapped to accept null.
        0 -> socialSignIn = d_2.b(d_2.c(SocialSignInResultAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return SocialSignInMutation.SocialSignInPayload(
      socialSignIn = socialSignIn
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SocialSignInMutation.SocialSignInPayload) {
    writer.h1("socialSignIn")
    // Writes the field name before its value, even when the value is null.
    d_2.b(d_2.c(SocialSignInResultAdapter, false)).a(writer, customScalarAdapters, value.socialSignIn)
  }
}
