/*
 * Describes a GraphQL mutation that sends a ChangePlanInput and reads back the company's payment
 * data through the FragmentedPaymentData fragment. The Apollo runtime takes the query text from
 * document(), writes variables through serializeVariables, and parses the reply with the adapter
 * from adapter() into PatchSubscriptionData. The nested data classes follow the selection path
 * changePlan, then company, then the fragment fields.
 */
package app.billing

import app.graphql.adapters.ChangePlanAdapter
import app.graphql.adapters.ChangePlanInputAdapter
import inputs.ChangePlanInput
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData

data class PatchSubscriptionMutation(val input: ChangePlanInput) : Mutation<PatchSubscriptionMutation.PatchSubscriptionData> {

    override fun name() = "PatchSubscription"

    override fun id() = "f429c7f8bc67b67f905235f24a00b77441090ef93cd8ab475a1619a54dd0b47e"

    override fun document() = PatchSubscriptionDocument.document()

    /**
     * Root field of the response; only a normalized cache would read its selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * obj() wraps ChangePlanAdapter as an object adapter, and what it builds has to match the
     * PatchSubscriptionData shape declared below.
     */
    override fun adapter() = ChangePlanAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole operation is passed, not just input, so the adapter reads the input property
        // from it; the key it writes has to be the $input name the document declares.
        ChangePlanInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class PatchSubscriptionData(val changePlan: ChangePlan) : Mutation.Data

    /**
     * company is nullable, so a changePlan reply without a company decodes to null instead of
     * failing, while changePlan itself must be present.
     */
    data class ChangePlan(val company: PatchSubscriptionCompany?)

    data class PatchSubscriptionCompany(val __typename: String, val fragmentedPaymentData: FragmentedPaymentData)

    companion object PatchSubscriptionDocument {
        fun document(): String {
            // FragmentedPaymentData spreads FragmentedSubscriptionPlan, so both fragment
            // definitions must stay in this text for the document to be valid GraphQL.
            return "mutation PatchSubscription(\$input: ChangePlan!) { changePlan(input: \$input) { company { __typename ...FragmentedPaymentData } } }  fragment FragmentedSubscriptionPlan on SubscriptionPlan { type base total currency expires months }  fragment FragmentedPaymentData on Company { subscriptionPlan { __typename ...FragmentedSubscriptionPlan } pendingSubscriptionPlan { __typename ...FragmentedSubscriptionPlan } subscriptionInfo { isOnTrial isTrialExpired trialExpiresAt isSubscriptionExpired subscriptionExpiresAt } paymentMethods { id type details isExpired expiresAt active } }"
        }
    }
}
