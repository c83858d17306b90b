/*
 * Describes a GraphQL query with no variables that fetches, in one request, the authenticated
 * user's company payment data and the list of subscription plans. AuthenticatedUserDataAdapter
 * parses the reply into SubscriptionDataResult, whose nested classes keep each fragment's data
 * next to its type name. Since there are no arguments, equals and hashCode are overridden so that
 * every instance compares equal.
 */
package app.billing

import app.graphql.adapters.AuthenticatedUserDataAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import subscription.FragmentedPaymentData
import subscription.FragmentedSubscriptionPlan

class SubscriptionDataQuery : Query<SubscriptionDataQuery.SubscriptionDataResult> {

    override fun name() = "SubscriptionData"

    override fun id() = "6d15666c4d723a879426e63d2050dd5f7dce73c4e517c8d0ff9e98bb36f8adb3"

    override fun document() = SubscriptionDataDocument.document()

    /**
     * Root field of the response; only a normalized cache would read its selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter() = AuthenticatedUserDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables.
    }

    /**
     * Both the list and its entries may be null, so callers must filter out null plans;
     * authenticatedUser may also be null.
     */
    data class SubscriptionDataResult(
            val authenticatedUser: AuthenticatedUserWrapper?,
            val subscriptionPlans: List<SubscriptionPlanItem?>?
    ) : Query.Data

    data class AuthenticatedUserWrapper(val company: SubscriptionDataCompany?)

    /**
     * typename holds the value of the __typename field the document selects for the company.
     */
    data class SubscriptionDataCompany(val typename: String, val fragmentedPaymentData: FragmentedPaymentData)

    data class SubscriptionPlanItem(val typename: String, val fragmentedSubscriptionPlan: FragmentedSubscriptionPlan)

    companion object SubscriptionDataDocument {
        fun document(): String {
            // Selects both top-level fields and defines both fragments, since
            // FragmentedPaymentData uses FragmentedSubscriptionPlan for the current and pending
            // plans.
            return "query SubscriptionData { authenticatedUser { company { __typename ...FragmentedPaymentData } } subscriptionPlans { __typename ...FragmentedSubscriptionPlan } }  fragment FragmentedSubscriptionPlan on SubscriptionPlan { type base total currency expires months }  fragment FragmentedPaymentData on Company { subscriptionPlan { __typename ...FragmentedSubscriptionPlan } pendingSubscriptionPlan { __typename ...FragmentedSubscriptionPlan } subscriptionInfo { isOnTrial isTrialExpired trialExpiresAt isSubscriptionExpired subscriptionExpiresAt } paymentMethods { id type details isExpired expiresAt active } }"
        }
    }

    // Without variables, all instances of this query are equal.
    override fun equals(other: Any?): Boolean {
        // Compares the exact runtime class, so any other SubscriptionDataQuery matches and null or
        // any other type does not.
        return other != null && other.javaClass == SubscriptionDataQuery::class.java
    }

    override fun hashCode(): Int {
        // Returns a constant taken from the class object, so equal instances always share one hash
        // code, as equals requires.
        return SubscriptionDataQuery::class.hashCode()
    }
}
