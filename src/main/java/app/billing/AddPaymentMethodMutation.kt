package app.billing

import app.graphql.adapters.AddPaymentMethodAdapter
import app.graphql.adapters.PaymentMethodInputAdapter
import app.graphql.type.PaymentMethodInput
import k1.Adapter
import k1.CustomScalarAdapters
import app.result.Mutation
import k1.Operation
import k1.obj
import o1.JsonWriter
import subscription.FragmentedPaymentData

/**
 * Adds a payment method to the company.
 *
 * Fields:
 * ```
 * mutation AddPaymentMethod($input: AddPaymentMethod!) {
 *   addPaymentMethod(input: $input) {
 *     company {
 *       __typename
 *       ...FragmentedPaymentData
 *     }
 *   }
 * }
 * ```
 */
data class AddPaymentMethodMutation(
  val input: PaymentMethodInput
) : Mutation<AddPaymentMethodMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole mutation is handed to the input adapter, which writes the $input variable from it.
    PaymentMethodInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the addPaymentMethod response into Data.
   */
  override fun adapter(): Adapter<Data> = AddPaymentMethodAdapter.obj()

  /**
   * Fixed operation id string; it has to be kept in step with document() whenever the query text
   * changes.
   */
  override fun id(): String ="574a1834251b0e7d632566f3831eb7ca52c69ebde160c202fa3216b23b566c85"

  /**
   * The text comes from the companion, so it can be read without making an instance.
   */
  override fun document(): String = Companion.document()

  override fun name(): String = "AddPaymentMethod"

  /**
   * Implements [Operation.Data].
   *
   * @param addPaymentMethod
   */
  data class Data(
    val addPaymentMethod: AddPaymentMethod,
  ) : Operation.Data

  /**
   * @param company
   */
  data class AddPaymentMethod(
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
     * The text also includes both fragment definitions, because the operation spreads
     * FragmentedPaymentData and that fragment in turn spreads FragmentedSubscriptionPlan. If
     * either definition is removed, the document is no longer valid.
     */
    fun document(): String = "mutation AddPaymentMethod(\$input: AddPaymentMethod!) { addPaymentMethod(input: \$input) { company { __typename ...FragmentedPaymentData } } }  fragment FragmentedSubscriptionPlan on SubscriptionPlan { type base total currency expires months }  fragment FragmentedPaymentData on Company { subscriptionPlan { __typename ...FragmentedSubscriptionPlan } pendingSubscriptionPlan { __typename ...FragmentedSubscriptionPlan } subscriptionInfo { isOnTrial isTrialExpired trialExpiresAt isSubscriptionExpired subscriptionExpiresAt } paymentMethods { id type details isExpired expiresAt active } }"
  }
}
