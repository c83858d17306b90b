/*
 * Shows the user's payment methods and subscription in a pull-to-refresh list, adds cards through
 * Braintree Drop-in and runs 3-D Secure checks that the shared view model asks for. The view model
 * publishes list state and item holders, and the fragment attaches click and switch listeners to
 * each holder. The fragment also gives the view model two callbacks: one starts 3-D Secure and one
 * shows an error snackbar. The Braintree clients are built in onCreate and report back through the
 * listener overrides, which pass nonces or errors to the view model. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.ThreeDSecureAdditionalInformation
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecurePostalAddress
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.UserCanceledException
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.core.extensions.errorSnack
import com.cyvavan.app.features.payments.privatepayments.PaymentsViewModel
import com.cyvavan.app.features.payments.privatepayments.PaymentsViewModelShowErrorSnackBarClosure
import com.cyvavan.app.features.subscriptions.models.Subscription
import app.billing.BtUserDataQuery
import app.databinding.RefreshListBinding
import adapters.ItemAdapter
import app.ui.list.BindableItem
import androidx.navigation.fragment.findNavController
import paymentitems.ErrorItem
import item.PaymentMethodItem
import app.ui.item.SubscriptionItem
import app.ui.item.TextButtonItem

class PaymentOverviewFragment: Fragment(), DropInListener, ThreeDSecureListener {

    /**
     * Scoped to the activity, so its state outlives this fragment's view. It is also passed to
     * both Braintree clients as their token provider.
     */
    private val viewModel: PaymentsViewModel by activityViewModels()
    /**
     * Throws outside the view's lifetime, so callbacks that may arrive after onDestroyView use
     * _binding with safe calls instead.
     */
    private val binding get() = _binding!!
    private var _binding: RefreshListBinding? = null
    private val adapter = ItemAdapter<BindableItem>()
    private var braintreeClient: BraintreeClient? = null
    /**
     * Set while the code unchecks a switch itself, so the checked-change listener can tell that
     * reset apart from a user turning the method off.
     */
    private var resettingSwitch = false
    /**
     * Lateinit, assigned in onCreate. The listener overrides and startThreeDSecureFlow assume
     * onCreate has already run.
     */
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var dropInClient: DropInClient

    /**
     * Runs once per fragment instance from onCreate, so the clients survive view recreation. The
     * fragment is passed as the host for the flows the clients launch.
     */
    private fun setupBraintreeClients() {
        braintreeClient = BraintreeClient(requireContext(), viewModel)
        threeDSecureClient = ThreeDSecureClient(this, braintreeClient!!)
        threeDSecureClient.setListener(this)
        dropInClient = DropInClient(this, viewModel)
        dropInClient.setListener(this)
    }

    /**
     * Bound to viewLifecycleOwner and called from onViewCreated, so each new view gets fresh
     * observers and old ones stop with the old view.
     */
    private fun setupObservers() {
        viewModel
            .paymentOverviewState
            .observe(viewLifecycleOwner) { state ->
                    if (state is PaymentsViewModel.State.Success) {
                        showRecyclerView()
                    } else if (state == PaymentsViewModel.State.Loading) {
                        showLoading()
                    } else if (state is PaymentsViewModel.State.Error) {
                        showErrorView()
                    }

                    // Reached for every state, including ones not matched above, so the refresh
                    // spinner never stays on.
                    binding.paymentsSwipeRefresh.isRefreshing = false
                }

        viewModel
            .holders
            .observe(viewLifecycleOwner) { holders ->
                adapter.setItems(holders)

                // Listeners are attached again on every emission because setItems may receive new
                // holder objects each time.
                holders.forEach { holder ->
                    when (holder) {
                        is PaymentMethodItem -> {
                            holder.setClickListener {
                                // A payment method with no id opens the removal dialog with an
                                // empty string.
                                findNavController().navigate(PaymentOverviewFragmentDirections.actionOpenRemovePaymentConfirmDialogFragment(holder.paymentMethod.id ?: ""))
                            }

                            // Example: method A is active and the user switches on B. Activation
                            // starts, and B's switch is set back to off until the view model
                            // confirms it. If no method is active yet, the switch stays on and the
                            // subscription picker opens instead.
                            holder.setCheckedChangeListener { switch, isChecked ->
                                if (isChecked) {
                                    // if no current payment method is active yet, the user is shown the subscription selection fragment for him to select and activate a subscription
                                    // along with the payment method he wishes to use to pay for it.
                                    if (viewModel.currentActivatedPaymentMethod == null) {
                                        findNavController().navigate(PaymentOverviewFragmentDirections.actionPaymentsOverviewFragmentToSubscriptionSelectFragment(holder.paymentMethod.id ?: ""))
                                    }
                                    else {
                                        viewModel.startActivatePaymentMethodProcess(holder.paymentMethod.id ?: "")
                                        // Without this flag, the programmatic uncheck on the next
                                        // line would reach the else branch and deactivate the
                                        // method that was just chosen.
                                        resettingSwitch = true
                                        switch.isChecked = false
                                        resettingSwitch = false

                                    }
                                }
                                else if (!resettingSwitch) {
                                    viewModel.deactivatePaymentMethod(holder.paymentMethod.id ?: "")
                                }
                            }
                        }

                        is SubscriptionItem -> {
                            holder.editClickListener = View.OnClickListener {
                                // With no active method, the subscription picker receives an empty
                                // id.
                                findNavController().navigate(PaymentOverviewFragmentDirections.actionPaymentsOverviewFragmentToSubscriptionSelectFragment(viewModel.currentActivatedPaymentMethod?.id ?: ""))
                            }
                        }

                        is TextButtonItem -> {
                            holder.onClickListener = View.OnClickListener {
                                // The result arrives later in onDropInSuccess or onDropInFailure,
                                // not here.
                                startAddPaymentMethodProcess()
                            }
                        }

                    }


                }
            }
    }

    private fun showErrorSnackBar(errorMessage: String) {
        binding.paymentOverviewContainer.errorSnack(errorMessage)
    }

    /**
     * Swaps the list for a single error row but keeps the refresh layout visible, so the user can
     * pull to retry.
     */
    private fun showErrorView() {
        adapter.clear()
        adapter.add(ErrorItem())
        binding.paymentsSwipeRefresh.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Hides the whole list, including the refresh layout, while data loads.
     */
    private fun showLoading() {
        binding.paymentsSwipeRefresh.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showRecyclerView() {
        binding.paymentsSwipeRefresh.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun startAddPaymentMethodProcess() {
        val dropInRequest = DropInRequest()
        dropInClient.launchDropIn(dropInRequest)
    }

    /**
     * Called by the view model with a nonce to verify. The amount is the subscription total as
     * text, or "1.00" when the price or total is missing. Contact and cardholder details come from
     * userInfo when it is present; otherwise only the stored email is set.
     */
    private fun startThreeDSecureFlow(nonceForVerification: String, subscription: Subscription, userInfo: BtUserDataQuery.BraintreeUserData?) {
        val threeDSecureRequest = ThreeDSecureRequest()
        with(threeDSecureRequest) {
            nonce = nonceForVerification
            amount = subscription.price?.total?.toString() ?: THREE_DS_SECURE_AMOUNT
        }

        if (userInfo != null) {
            val threeDSecureAdditionalInformation = ThreeDSecureAdditionalInformation()
            with(threeDSecureRequest) {
                email = userInfo.email
                threeDSecureAdditionalInformation.ipAddress = userInfo.ipAddress
                userInfo.phoneNumber?.let {
                    mobilePhoneNumber = it
                }

                userInfo.cardholder?.let {
                    val threeDSecurePostalAddress = ThreeDSecurePostalAddress()
                    // Only the names that are present are copied; the rest of the address stays
                    // unset.
                    it.givenName?.let(threeDSecurePostalAddress::setGivenName)
                    it.surname?.let(threeDSecurePostalAddress::setSurname)
                    threeDSecureAdditionalInformation.shippingAddress = threeDSecurePostalAddress
                }

                additionalInformation = threeDSecureAdditionalInformation
            }
        }
        else {
            App.instance.userPreferencesComponent.userPreferences().getEmail()?.let {
                threeDSecureRequest.email = it
            }
        }

        // Asks for 3-D Secure version 2.
        threeDSecureRequest.versionRequested = "2"

        // requireActivity would throw once the fragment is detached, so verification is skipped in
        // that case.
        if(activity != null) {
            threeDSecureClient.performVerification(requireActivity(), threeDSecureRequest) { threeDSecureResult: ThreeDSecureResult?, exception: Exception? ->
                if (exception != null) {
                    // The view may already be gone when this callback runs, hence the safe calls
                    // on _binding.
                    _binding?.paymentOverviewContainer?.errorSnack(exception.message ?: getString(R.string.threeds_error_message))
                    viewModel.processThreeDsError()
                    return@performVerification
                }

                // The activity is checked again because this callback can arrive after the
                // fragment has detached. The final outcome is delivered to onThreeDSecureSuccess
                // or onThreeDSecureFailure.
                if (threeDSecureResult != null && activity != null) {
                    threeDSecureClient.continuePerformVerification(requireActivity(), threeDSecureRequest, threeDSecureResult)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBraintreeClients()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view-bound snackbar callback is swapped out so the view model does not call into a
     * binding that has been released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view; the 3-D Secure popup needs no view and stays set.
        viewModel.showErrorSnackBar = PaymentsViewModelShowErrorSnackBarClosure
        _binding = null
    }

    override fun onDropInFailure(error: java.lang.Exception) {
        // A user cancelling Drop-in is silent; any other failure shows a generic error.
        if (error !is UserCanceledException) {
            showErrorSnackBar(getString(R.string.error_unknown_message))
        }
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        // A result without a nonce string is treated as an unknown error, and nothing is sent to
        // the view model.
        dropInResult.paymentMethodNonce?.string?.let {
             viewModel.addPaymentMethod(it)
        } ?: showErrorSnackBar(getString(R.string.error_unknown_message))
    }

    override fun onThreeDSecureFailure(error: java.lang.Exception) {
        if (error !is UserCanceledException) {
            showErrorSnackBar(error.message ?: getString(R.string.threeds_error_message))
        }
        // Called even when the user cancels, so the view model always learns that verification
        // ended without success.
        viewModel.processThreeDsError()
    }

    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        // The verified nonce resumes the operation the view model paused. If it is missing, the
        // user sees an error and the view model is told the check failed.
        threeDSecureResult.tokenizedCard?.string?.let {
            viewModel.continueOperationAfterThreeDs(it)
        } ?: (showErrorSnackBar(getString(R.string.threeds_error_message)).also {
            viewModel.processThreeDsError()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model holds these fragment callbacks, so they are reassigned on each view
        // creation; onDestroyView drops the one that needs the view.
        viewModel.showThreeDsPopup = ::startThreeDSecureFlow
        viewModel.showErrorSnackBar = ::showErrorSnackBar

        // Pulling the list refetches subscription data; the state observer then turns the spinner
        // off.
        binding.paymentsSwipeRefresh.setOnRefreshListener {
            viewModel.fetchSubscriptionData()
        }

        binding.paymentsSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_normal))
        binding.recyclerView.adapter = adapter
        setupObservers()
    }

    companion object {
        /**
         * Fallback amount text for the 3-D Secure request when the subscription has no total.
         */
        private const val THREE_DS_SECURE_AMOUNT = "1.00"
    }
}
