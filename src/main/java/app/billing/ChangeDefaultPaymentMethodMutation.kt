/*
 * Describes one GraphQL mutation that makes a payment method the default, given its id and a
 * nonce, and reads back the company's billing state. The caller builds it with both strings.
 * serializeVariables writes them, and document() or the fixed id names the request. adapter() then
 * parses the reply into Data, whose Company carries __typename and FragmentedPaymentData. As a
 * data class, equality and hashing depend on id and nonce together, so two requests that differ
 * only in nonce are distinct.
 */
package app.billing

import app.graphql.adapters.ChangeDefaultInputAdapter
import app.graphql.adapters.ChangeDefaultPaymentMethodAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData

/**
 * Changes the default payment method.
 *
 * Fields:
 * ```
 * mutation ChangeDefaultPaymentMethod($id: String!, $nonce: String!) {
 *   changeDefaultPaymentMethod(id: $id, nonce: $nonce) {
 *     company {
 *       __typename
 *       ...FragmentedPaymentData
 *     }
 *   }
 * }
 * ```
 */
data class ChangeDefaultPaymentMethodMutation(
  val id: String,
  val nonce: String
) : Mutation<ChangeDefaultPaymentMethodMutation.Data> {
  /**
   * Passes the whole operation to ChangeDefaultInputAdapter, so that adapter reads id and nonce
   * and writes them as the $id and $nonce variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChangeDefaultInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() reads the data object as JSON into Data. The fields it expects must match the selection
   * in document().
   */
  override fun adapter(): Adapter<Data> = ChangeDefaultPaymentMethodAdapter.obj()

  /**
   * Fixed identifier paired with document(). Changing the text without this value leaves the two
   * mismatched.
   */
  override fun id(): String = "e76ba44b6c237e50fc2cb9920f6cb1d7d46dfc000e4be2319c5e26ba49d7965e"

  /**
   * Reuses the companion's text so callers can get it with or without an instance.
   */
  override fun document(): String = Companion.document()

  /**
   * Same name as the mutation declared in the request text.
   */
  override fun name(): String = "ChangeDefaultPaymentMethod"

  /**
   * Root field of the response; only a normalized cache would read its selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Implements [Mutation.Data].
   *
   * @param changeDefaultPaymentMethod
   */
  data class Data(
    val changeDefaultPaymentMethod: ChangeDefaultPaymentMethod,
  ) : Mutation.Data

  /**
   * @param company
   */
  data class ChangeDefaultPaymentMethod(
    val company: Company?,
  )

  /**
   * @param __typename
   * @param fragmentedPaymentData
   */
  data class Company(
    val __typename: String,
    val fragmentedPaymentData: FragmentedPaymentData,
  )

  companion object {
    /**
     * Mutation text with both fragments appended, because FragmentedPaymentData spreads
     * FragmentedSubscriptionPlan for the current and pending plans. Both variables are non-null
     * Strings, so empty strings are still sent as values. The escaped \$ keeps them literal in
     * Kotlin.
     */
    fun document(): String = "mutation ChangeDefaultPaymentMethod(\$id: String!, \$nonce: String!) { changeDefaultPaymentMethod(id: \$id, nonce: \$nonce) { company { __typename ...FragmentedPaymentData } } }  fragment FragmentedSubscriptionPlan on SubscriptionPlan { type base total currency expires months }  fragment FragmentedPaymentData on Company { subscriptionPlan { __typename ...FragmentedSubscriptionPlan } pendingSubscriptionPlan { __typename ...FragmentedSubscriptionPlan } subscriptionInfo { isOnTrial isTrialExpired trialExpiresAt isSubscriptionExpired subscriptionExpiresAt } paymentMethods { id type details isExpired expiresAt active } }"
  }
}
