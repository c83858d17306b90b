/*
 * Top-level data of the subscription query: an optional authenticated user and an optional list of
 * subscription plans. Each field is decoded by its own adapter, wrapped to allow nulls. Neither
 * field is required, so an empty response object yields a result with both fields null.
 */
package app.graphql.adapters

import app.billing.SubscriptionDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthenticatedUserDataAdapter : Adapter<SubscriptionDataQuery.SubscriptionDataResult> {

  /**
   * The order sets the selectName indices: "authenticatedUser" is 0 and "subscriptionPlans" is 1,
   * matching the when branches.
   */
  val RESPONSE_NAMES = listOf("authenticatedUser", "subscriptionPlans")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDataQuery.SubscriptionDataResult {
    var authenticatedUser: SubscriptionDataQuery.AuthenticatedUserWrapper? = null
    var subscriptionPlans: List<SubscriptionDataQuery.SubscriptionPlanItem?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An unbuffered obj() is enough here because AuthenticatedUserAdapter reads its object in
        // one pass without rewinding.
        0 -> authenticatedUser = AuthenticatedUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        // A nullable list of nullable plan items; the outer nullable() allows a null list, list()
        // builds the list, and the inner nullable() allows null elements.
        1 -> subscriptionPlans = SubscriptionPlanAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Fields that never appeared stay null, so {} gives a result with a null user and null plans.
    return SubscriptionDataQuery.SubscriptionDataResult(
      authenticatedUser = authenticatedUser,
      subscriptionPlans = subscriptionPlans
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDataQuery.SubscriptionDataResult) {
    writer.name("authenticatedUser")
    AuthenticatedUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.authenticatedUser)

    writer.name("subscriptionPlans")
    // Writes the list with the same chain used for reading, where obj(true) matches
    // SubscriptionPlanAdapter's need to rewind. A null list becomes JSON null and a null element
    // stays null inside the array, so a read of [null, plan] gives a two-element list that is
    // written back as a two-element array.
    SubscriptionPlanAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.subscriptionPlans)
  }
}
