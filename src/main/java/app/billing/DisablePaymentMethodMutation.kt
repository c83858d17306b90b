/*
 * Describes one GraphQL mutation that disables a company's payment method by id and reads back the
 * company's billing state. serializeVariables writes the id, and document() or the fixed id
 * identifies the request. adapter() turns the reply into Data, then DisablePaymentMethod, then a
 * nullable Company with __typename and FragmentedPaymentData. Unlike the sibling mutations, the
 * companion's text method is named doc(), and document() forwards to it. Equality comes from the
 * data class and depends only on id.
 */
package app.billing

import app.graphql.adapters.DisablePaymentInputAdapter
import app.graphql.adapters.DisablePaymentMethodAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData

/**
 * Disables a company's payment method.
 *
 * Fields:
 * ```
 * mutation DisablePaymentMethod($id: String!) {
 *   disablePaymentMethod(id: $id) {
 *     company {
 *       __typename
 *       ...FragmentedPaymentData
 *     }
 *   }
 * }
 * ```
 */
data class DisablePaymentMethodMutation(
  val id: String
) : Mutation<DisablePaymentMethodMutation.Data> {
  /**
   * Gives the whole operation to DisablePaymentInputAdapter, which writes the $id variable from
   * it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DisablePaymentInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() parses the response's data object into Data. It must stay in step with the selection in
   * the request text.
   */
  override fun adapter(): Adapter<Data> = DisablePaymentMethodAdapter.obj()

  /**
   * Constant identifier that goes with the text from doc(). Edit both together.
   */
  override fun id(): String = "98a83d96fc5af5479a38fb6c249c6742b812bfc33bd5c6ba504b5f073897385e"

  /**
   * Forwards to the companion's doc(), the only place the text is defined.
   */
  override fun document(): String = doc()

  /**
   * Matches the operation name declared in the mutation text.
   */
  override fun name(): String = "DisablePaymentMethod"

  /**
   * Root field of the response; only a normalized cache would read its selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Implements [Mutation.Data].
   *
   * @param disablePaymentMethod
   */
  data class Data(
    val disablePaymentMethod: DisablePaymentMethod,
  ) : Mutation.Data

  /**
   * @param company
   */
  data class DisablePaymentMethod(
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
     * Complete request text: the mutation plus FragmentedPaymentData and the
     * FragmentedSubscriptionPlan it uses for both plan fields. The \$ escape stops Kotlin from
     * reading $id as a template.
     */
    fun doc(): String = "mutation DisablePaymentMethod(\$id: String!) { disablePaymentMethod(id: \$id) { company { __typename ...FragmentedPaymentData } } }  fragment FragmentedSubscriptionPlan on SubscriptionPlan { type base total currency expires months }  fragment FragmentedPaymentData on Company { subscriptionPlan { __typename ...FragmentedSubscriptionPlan } pendingSubscriptionPlan { __typename ...FragmentedSubscriptionPlan } subscriptionInfo { isOnTrial isTrialExpired trialExpiresAt isSubscriptionExpired subscriptionExpiresAt } paymentMethods { id type details isExpired expiresAt active } }"
  }
}
