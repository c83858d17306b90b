/*
 * Describes a GraphQL mutation that removes a payment method by id and reads back the company's
 * updated payment data. It uses the same FragmentedPaymentData selection as the plan-change
 * mutation and the subscription query, so every one of them yields the same data type.
 * RemovePaymentInputAdapter writes the variable, and RemovePaymentMethodAdapter parses the reply
 * into RemovePaymentMethodPayload.
 */
package app.billing

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.RemovePaymentMethodAdapter
import app.graphql.adapters.RemovePaymentInputAdapter
import subscription.FragmentedPaymentData

/**
 * The id property is the only variable, sent as $id; it is separate from the id() override below,
 * which returns the fixed operation identifier.
 */
data class RemovePaymentMethodMutation(val id: String) : Mutation<RemovePaymentMethodMutation.RemovePaymentMethodPayload> {

    override fun name() = "RemovePaymentMethod"

    override fun id() = "00e73d1148246e4ebe4e14a8f84f81acf1a49acb2a14f773c4f872a21bfd6254"

    override fun document() = RemovePaymentMethodDocument.document()

    /**
     * Root field of the response; only a normalized cache would read its selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter() = RemovePaymentMethodAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Receives the operation itself, so the adapter takes the id property from it and has to
        // write it under the $id name used in the document.
        RemovePaymentInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object RemovePaymentMethodDocument {
        fun document(): String {
            // Both fragment definitions are included because FragmentedPaymentData spreads
            // FragmentedSubscriptionPlan; dropping either one makes the text invalid.
            return "mutation RemovePaymentMethod(\$id: String!) { removePaymentMethod(id: \$id) { company { __typename ...FragmentedPaymentData } } }  fragment FragmentedSubscriptionPlan on SubscriptionPlan { type base total currency expires months }  fragment FragmentedPaymentData on Company { subscriptionPlan { __typename ...FragmentedSubscriptionPlan } pendingSubscriptionPlan { __typename ...FragmentedSubscriptionPlan } subscriptionInfo { isOnTrial isTrialExpired trialExpiresAt isSubscriptionExpired subscriptionExpiresAt } paymentMethods { id type details isExpired expiresAt active } }"
        }
    }

    data class RemovePaymentMethodPayload(val removePaymentMethod: RemovePaymentMethodResult) : Mutation.Data

    /**
     * company is nullable, so a removal result that carries no company still decodes, while
     * removePaymentMethod itself is required.
     */
    data class RemovePaymentMethodResult(val company: RemovePaymentMethodCompany?)

    data class RemovePaymentMethodCompany(val __typename: String, val fragmentedPaymentData: FragmentedPaymentData)
}
