/*
 * Describes one GraphQL mutation that adds a payment method and reads back the company's billing
 * state. A client writes the variables with serializeVariables, sends the text from document() or
 * the fixed id, and parses the reply with adapter() into Data, whose nested Company holds the type
 * name and the FragmentedPaymentData fragment. The only state is input. Because this is a data
 * class, two instances with equal input are equal and hash alike.
 */
package app.billing

import app.graphql.adapters.AddPaymentMethodAdapter
import app.graphql.adapters.PaymentMethodInputAdapter
import inputs.PaymentMethodInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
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
  /**
   * Hands this whole operation, not just input, to PaymentMethodInputAdapter, so that adapter
   * alone decides which JSON keys are written for the variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PaymentMethodInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so the response's data object is read as a JSON object into Data. The
   * adapter has to read the same fields that document() selects.
   */
  override fun adapter(): Adapter<Data> = AddPaymentMethodAdapter.obj()

  /**
   * Constant identifier kept alongside the text in document(). Editing one without the other
   * leaves them out of step.
   */
  override fun id(): String ="574a1834251b0e7d632566f3831eb7ca52c69ebde160c202fa3216b23b566c85"

  /**
   * Delegates to the companion so the same text can be read without an instance.
   */
  override fun document(): String = Companion.document()

  /**
   * Must match the operation name written in the mutation text.
   */
  override fun name(): String = "AddPaymentMethod"

  /**
   * Root field of the response; only a normalized cache would read its selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Implements [Mutation.Data].
   *
   * @param addPaymentMethod
   */
  data class Data(
    val addPaymentMethod: AddPaymentMethod,
  ) : Mutation.Data

  /**
   * @param company
   */
  data class AddPaymentMethod(
    val company: Company?,
  )

  /**
   * @param typename
   * @param fragmentedPaymentData
   */
  data class Company(
    val typename: String,
    val fragmentedPaymentData: FragmentedPaymentData,
  )

  companion object {
    /**
     * Full request text: the mutation plus both fragments it needs, FragmentedPaymentData and the
     * FragmentedSubscriptionPlan it spreads twice. The \$ escapes keep Kotlin from treating $input
     * as a string template. Any field added here must also be read by the response adapter.
     */
    fun document(): String = "mutation AddPaymentMethod(\$input: AddPaymentMethod!) { addPaymentMethod(input: \$input) { company { __typename ...FragmentedPaymentData } } }  fragment FragmentedSubscriptionPlan on SubscriptionPlan { type base total currency expires months }  fragment FragmentedPaymentData on Company { subscriptionPlan { __typename ...FragmentedSubscriptionPlan } pendingSubscriptionPlan { __typename ...FragmentedSubscriptionPlan } subscriptionInfo { isOnTrial isTrialExpired trialExpiresAt isSubscriptionExpired subscriptionExpiresAt } paymentMethods { id type details isExpired expiresAt active } }"
  }
}
