package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2

object AuthenticatedUserDataAdapter : b_2<SubscriptionDataQuery.SubscriptionDataResult> {

  /**
   * Index 0 is "authenticatedUser" and index 1 is "subscriptionPlans".
   */
  val RESPONSE_NAMES = listOf("authenticatedUser", "subscriptionPlans")

  override fun b(reader: f_2, customScalarAdapters: k_2): SubscriptionDataQuery.SubscriptionDataResult {
    var authenticatedUser: SubscriptionDataQuery.AuthenticatedUserWrapper? = null
    var subscriptionPlans: List<SubscriptionDataQuery.SubscriptionPlanItem?>? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        0 -> authenticatedUser = d_2.b(d_2.c(AuthenticatedUserAdapter, false)).b(reader, customScalarAdapters)

        // A nullable list of nullable plan items; the outer b allows a null list, a builds the
        // list, and the inner b allows null elements.
        1 -> subscriptionPlans = d_2.b(d_2.a(d_2.b(d_2.c(SubscriptionPlanAdapter, true)))).b(reader, customScalarAdapters)

        else -> break
      }
    }

    // Both fields may stay null if the response leaves them out.
    return SubscriptionDataQuery.SubscriptionDataResult(
      authenticatedUser = authenticatedUser,
      subscriptionPlans = subscriptionPlans
    )
  }

  override fun a(writer: g_2, customScalarAdapters: k_2, value: SubscriptionDataQuery.SubscriptionDataResult) {
    writer.h1("authenticatedUser")
    d_2.b(d_2.c(AuthenticatedUserAdapter, false)).a(writer, customScalarAdapters, value.authenticatedUser)

    writer.h1("subscriptionPlans")
    // Uses the same wrapper nesting as the read, so a null list and null items both go out as
    // null.
    d_2.b(d_2.a(d_2.b(d_2.c(SubscriptionPlanAdapter, true)))).a(writer, customScalarAdapters, value.subscriptionPlans)
  }
}
