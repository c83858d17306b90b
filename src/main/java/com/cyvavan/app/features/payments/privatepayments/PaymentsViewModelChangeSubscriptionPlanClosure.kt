/*
 * Performs the plan change request for PaymentsViewModel.changeSubscriptionPlan as a coroutine
 * body, then applies the result to the view model. Exceptions and GraphQL errors go to
 * processError; otherwise the returned payment data replaces the screen state and Success is set.
 * It runs in viewModelScope, so setting the state with value happens on the main thread.
 */
package com.cyvavan.app.features.payments.privatepayments

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.CoroutineScope

internal class PaymentsViewModelChangeSubscriptionPlanClosure(
    private val paymentMethodNonce: String?,
    private val viewModel: PaymentsViewModel,
    private val paymentMethodForSubscriptionChange: String?,
    private val subscriptionToActivate: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null nonce becomes Absent, so the field is left out of the input; presentIfNotNull
        // likewise turns a null method id into Absent.
        val paymentMethodNonceInput = paymentMethodNonce?.let { Optional.presentIfNotNull(it) }
            ?: Optional.Absent
        val response = try {
            viewModel.paymentsRepository.changeSubscriptionPlan(
                paymentMethodId = Optional.presentIfNotNull(paymentMethodForSubscriptionChange),
                paymentMethodNonce = paymentMethodNonceInput,
                subscriptionPlanId = subscriptionToActivate
            )
        } catch (ex: ApolloException) {
            viewModel.processError(ex)
            return
        }

        viewModel.updateDashboardActivity = true

        response.errors?.takeIf {
            it.isNotEmpty()
        }?.let { errors ->
            viewModel.processError(PaymentsViewModel.PaymentApiException(errors.first().message))
            return
        }

        // Passes no catalog, so the stored plan list is kept.
        viewModel.populateLiveData(response.data?.changePlan?.company?.fragmentedPaymentData, null)
        viewModel._paymentOverviewState.value = PaymentsViewModel.State.Success
    }
}
