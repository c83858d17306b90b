package app.graphql.adapters

import app.billing.SocialSignInMutation
import inputs.SocialDataInputTypeAdapter
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

/**
 * Only writes variables; this type never comes from a response.
 */
object SocialDataInputAdapter : b_2<SocialSignInMutation> {

  override fun b(reader: f_2, customScalarAdapters: k_2): SocialSignInMutation {
    // Reading is not supported, so any call fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SocialSignInMutation) {
    writer.h1("socialData")
    d_2.c(SocialDataInputTypeAdapter, false).a(writer, customScalarAdapters, value.socialData)
  }
}
