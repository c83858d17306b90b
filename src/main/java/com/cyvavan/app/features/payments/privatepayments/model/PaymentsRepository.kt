/*
 * Thin wrapper that runs each billing GraphQL query or mutation through one Apollo client and
 * returns the raw response to PaymentsViewModel. Network and parse failures surface as a thrown
 * ApolloException, which every caller catches. GraphQL errors come back inside the response
 * instead.
 */
package com.cyvavan.app.features.payments.privatepayments.model

import app.billing.AddPaymentMethodMutation
import app.config.ApiConfig
import app.billing.BtTokenQuery
import app.billing.BtUserDataQuery
import app.billing.ChangeDefaultPaymentMethodMutation
import app.billing.DisablePaymentMethodMutation
import app.billing.PatchSubscriptionMutation
import app.billing.PaymentMethodNonceQuery
import app.billing.RemovePaymentMethodMutation
import app.billing.SubscriptionDataQuery
import inputs.PaymentMethodInput
import inputs.ChangePlanInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.cyvavan.app.App

internal class PaymentsRepository {

    /**
     * Built once per repository instance, so the stored API key is read when the repository is
     * created and a key changed later is not sent by this instance.
     */
    private val apolloClient = ApolloClient.Builder()
        .serverUrl(ApiConfig.graphqlUrl("https://api.example/graphql"))
        .addHttpHeader("apiKey", App.instance.userPreferencesComponent.userPreferences().getApiKey())
        .addHttpHeader("X-TCH-App-Name", "sample-app")
        .build()

    suspend fun getBraintreeToken() =
        apolloClient.query(BtTokenQuery()).execute()

    suspend fun getUserInfo() =
        apolloClient.query(BtUserDataQuery()).execute()

    suspend fun getPaymentsData() =
        apolloClient.query(SubscriptionDataQuery()).execute()

    suspend fun addPaymentMethod(paymentMethod: PaymentMethodInput) =
        apolloClient.mutation(AddPaymentMethodMutation(paymentMethod)).execute()

    suspend fun getPaymentMethodNonce(paymentMethodId: String) =
        apolloClient.query(PaymentMethodNonceQuery(paymentMethodId)).execute()

    /**
     * Absent arguments are left out of ChangePlanInput rather than sent as null.
     */
    suspend fun changeSubscriptionPlan(
        paymentMethodId: Optional<String> = Optional.Absent,
        paymentMethodNonce: Optional<String> = Optional.Absent,
        subscriptionPlanId: String
    ) =
        apolloClient.mutation(PatchSubscriptionMutation(
            ChangePlanInput(subscriptionPlanId, paymentMethodId, paymentMethodNonce)
        )).execute()

    /**
     * A nonce is required here; card activations pass the 3DS-secured nonce.
     */
    suspend fun enablePaymentMethod(paymentMethodId: String, nonce: String) =
        apolloClient.mutation(ChangeDefaultPaymentMethodMutation(paymentMethodId, nonce)).execute()

    suspend fun disablePaymentMethod(paymentMethodId: String) =
        apolloClient.mutation(DisablePaymentMethodMutation(paymentMethodId)).execute()

    suspend fun removePaymentMethod(paymentMethodId: String) =
        apolloClient.mutation(RemovePaymentMethodMutation(paymentMethodId)).execute()
}
