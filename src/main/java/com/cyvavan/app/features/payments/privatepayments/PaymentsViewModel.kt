/*
 * Drives the payments screen: it loads the company's payment data and the plan catalog over
 * GraphQL through one PaymentsRepository, maps the responses into local PaymentMethod and
 * Subscription models, and publishes an overall State plus a list of bindable rows through
 * LiveData. Each user action sets State.Loading synchronously and runs one request in
 * viewModelScope. On success it passes the returned payment data through populateLiveData and then
 * posts Success; every failure goes through processError. Card actions that need 3-D Secure are
 * split in two: a start method records a ThreeDsPurpose and asks the screen for a popup through
 * showThreeDsPopup, and continueOperationAfterThreeDs later routes the secured nonce to the
 * matching operation. The view model is also the Braintree ClientTokenProvider and caches the
 * first token it fetches.
 */
package com.cyvavan.app.features.payments.privatepayments

import app.ui.list.BindableItem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.billing.BtTokenQuery
import app.billing.BtUserDataQuery
import app.billing.ChangeDefaultPaymentMethodMutation
import app.billing.SubscriptionDataQuery

import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import com.cyvavan.app.R
import com.cyvavan.app.features.payments.privatepayments.model.PaymentMethod
import com.cyvavan.app.features.payments.privatepayments.model.PaymentsRepository
import com.cyvavan.app.features.subscriptions.models.Price
import com.cyvavan.app.features.subscriptions.models.Subscription

import com.apollographql.apollo3.api.ApolloResponse

import item.LoadingItem
import item.PaymentMethodItem
import app.ui.item.SubscriptionItem
import app.ui.item.TextButtonItem
import app.ui.item.TwoLineItem

import kotlinx.coroutines.launch

import com.apollographql.apollo3.exception.ApolloException

import subscription.FragmentedPaymentData
import subscription.FragmentedSubscriptionPlan

import inputs.PaymentMethodInput

/**
 * Compared case-sensitively with a payment method's type to decide whether an action can skip the
 * 3-D Secure step.
 */
private const val PAYPAL = "PayPal"

/** Class for containing and controlling activity data showing state */
class PaymentsViewModel() : ViewModel(), ClientTokenProvider {
  /**
   * Internal so that PaymentsViewModelChangeSubscriptionPlanClosure can issue the plan change
   * request through it.
   */
  internal val paymentsRepository = PaymentsRepository()
  /**
   * Set with value, which works only on the main thread, when an action starts, and mostly with
   * postValue when it ends, so Loading shows at once while Success or Error arrives on a later
   * main-thread pass.
   */
  internal val _paymentOverviewState = MutableLiveData<State>()

  /** This field notifies a state for overall payments view. */
  val paymentOverviewState: LiveData<State> = _paymentOverviewState

  /**
   * Holds the subscription rows first and the payment rows after them, and populateLiveData
   * replaces the whole list each time; processError reads it to tell whether any data has been
   * shown yet.
   */
  private val _holders = MutableLiveData<List<BindableItem>>()

  /** This field notifies a list of holders for RecycleView. */
  val holders: LiveData<List<BindableItem>> = _holders

  private val _subscriptionInfo = MutableLiveData<FragmentedPaymentData.SubscriptionInfo?>()

  /** This field notifies the subscription info of the payment data. */
  val subscriptionInfo: LiveData<FragmentedPaymentData.SubscriptionInfo?> = _subscriptionInfo

  /**
   * Plan catalog, filled only through fetchSubscriptionData and searched by type in
   * startChangeSubscriptionPlanProcess.
   */
  private val _subscriptions = MutableLiveData<List<Subscription>>()

  /** This field notifies a list of available subscriptions. */
  val subscriptions: LiveData<List<Subscription>> = _subscriptions

  /**
   * Each data refresh resets this to the pending plan, or to the current one when none is pending.
   */
  private val _newSelectedSubscription = MutableLiveData<Subscription?>()

  /** This field notifies the newly selected subscription. */
  val newSelectedSubscription: LiveData<Subscription?> = _newSelectedSubscription

  /**
   * The default handler does nothing, so the screen must assign one before any card action;
   * otherwise the flow stays in Loading with no popup.
   */
  var showThreeDsPopup:
      (
          nonce: String,
          subscription: Subscription,
          data: BtUserDataQuery.BraintreeUserData?) -> Unit =
      PaymentsViewModelShowThreeDsPopupClosure

  /**
   * Used by processError once data is on screen; the default ignores the message.
   */
  var showErrorSnackBar: (message: String) -> Unit = PaymentsViewModelShowErrorSnackBarClosure

  /**
   * Set to true as soon as any payment mutation gets a server response, including one that carries
   * GraphQL errors; nothing here sets it back to false.
   */
  var updateDashboardActivity = false
  /**
   * Current and pending plans from the latest payment data; when both exist and differ,
   * generateSubscriptionHolders treats the plan change as in progress.
   */
  private var currentSubscription: Subscription? = null
  private var pendingSubscription: Subscription? = null
  /**
   * First active method in the latest data; decides whether the plan row offers editing.
   */
  var currentActivatedPaymentMethod: PaymentMethod? = null
  /**
   * Active methods come first; entries are also looked up by id to decide whether an action needs
   * 3-D Secure.
   */
  private var paymentMethods: List<PaymentMethod>? = null
  /**
   * Non-null only between a start*Process call and the end of its 3DS flow; operation starts, data
   * refreshes and errors all clear it.
   */
  private var threeDsPurpose: ThreeDsPurpose? = null
  /**
   * Cached after the first successful fetch and returned by every later getClientToken call for
   * this view model's lifetime.
   */
  private var braintreeToken: String? = null

  /**
   * Loading starts as soon as the view model is created, so the screen begins in the Loading
   * state.
   */
  init {
    fetchSubscriptionData()
  }

  /**
   * Makes the given method the default, sending the nonce with it. For cards this is the
   * 3DS-secured nonce. Clears threeDsPurpose at the start so an old purpose cannot be routed
   * again.
   */
  private fun activatePaymentMethod(paymentMethodToActivate: String, paymentMethodNonce: String) {
    _paymentOverviewState.value = State.Loading
    threeDsPurpose = null

    viewModelScope.launch {
      // An ApolloException means no usable response arrived (network or parse failure), so the
      // error is reported and the coroutine stops.
      val response: ApolloResponse<ChangeDefaultPaymentMethodMutation.Data>? =
          try {
            paymentsRepository.enablePaymentMethod(
                paymentMethodToActivate, paymentMethodNonce
            )
          } catch (e: ApolloException) {
            processError(e)
            return@launch
          }
      updateDashboardActivity = true

      // GraphQL errors arrive inside a normal response; only the first message is shown.
      if (!response?.errors.isNullOrEmpty()) {
        val errorMessage = response?.errors?.first()?.message
        processError(PaymentApiException(errorMessage))
        return@launch
      }

      // The mutation returns the updated payment data, and it replaces the whole screen state.
      // Null data still rebuilds the rows, showing a placeholder plan and no payment methods.
      val responseData =
          response?.data
              ?.changeDefaultPaymentMethod
              ?.company
              ?.fragmentedPaymentData

      populateLiveData(responseData)
      _paymentOverviewState.postValue(State.Success)
    }
  }

  private fun assignMappedPaymentMethods(
      paymentMethods: List<FragmentedPaymentData.PaymentMethod>?
  ) {
    val newPaymentMethods: List<PaymentMethod>? =
        paymentMethods?.mapNotNull { item -> mapGraphqlPaymentMethodsResponse(item) }

    // Stable partition, because filter keeps the order inside each group. E.g. [A inactive, B
    // active, C active=null] becomes [B, A, C]. Null entries in the response have already been
    // dropped by mapNotNull.
    this.paymentMethods =
        newPaymentMethods
            ?.let { it.filter { method -> method.active == true } to it.filter { method -> method.active != true } }
            ?.let { it.first + it.second }

    // The first active entry is the same in the unsorted list as in the reordered one.
    currentActivatedPaymentMethod = newPaymentMethods?.firstOrNull { method -> method.active == true }
  }

  private fun assignMappedSubscriptions(
      currentSubscriptionPlan: FragmentedSubscriptionPlan?,
      pendingSubscriptionPlan: FragmentedSubscriptionPlan?
  ) {
    currentSubscription =
        mapGraphqlSubscriptionResponse(currentSubscriptionPlan)
    pendingSubscription =
        mapGraphqlSubscriptionResponse(pendingSubscriptionPlan)
    // Falls back to the current plan, so the selection starts on the pending plan when there is
    // one.
    _newSelectedSubscription.postValue(pendingSubscription ?: currentSubscription)
  }

  /**
   * Clears the purpose and shows Loading synchronously, then runs the request through
   * PaymentsViewModelChangeSubscriptionPlanClosure on viewModelScope. A null nonce (the PayPal
   * path) leaves the nonce out of the request.
   */
  private fun changeSubscriptionPlan(
      paymentMethodForSubscriptionChange: String,
      paymentMethodNonce: String?,
      subscriptionToActivate: String
  ) {
    _paymentOverviewState.value = State.Loading
    threeDsPurpose = null

    viewModelScope.launch(
        block = PaymentsViewModelChangeSubscriptionPlanClosure(
            paymentMethodNonce,
            this@PaymentsViewModel,
            paymentMethodForSubscriptionChange,
            subscriptionToActivate
        )
    )
  }

  /**
   * Emits a heading followed by one row per method, or, when the list is null or empty, a single
   * heading carrying the missing-payment message. The add button row is appended in both cases.
   */
  private fun generatePaymentHolders(): List<BindableItem> {
    val holders: MutableList<BindableItem> = mutableListOf()
    val localPaymentMethods = this.paymentMethods

    if (!localPaymentMethods.isNullOrEmpty()) {
      holders.add(TwoLineItem(R.string.payment_details_title, null))
      localPaymentMethods.forEach { paymentMethod -> holders.add(PaymentMethodItem(entity = paymentMethod)) }
    } else {
      holders.add(
          TwoLineItem(
              firstString = R.string.payment_details_title,
              secondString = R.string.missing_payment_message,
          )
      )
    }

    holders.add(TextButtonItem(textRes = R.string.add_payment_method))
    return holders
  }

  /**
   * Reads currentSubscription and pendingSubscription, so assignMappedSubscriptions must run
   * first. Produces one or two plan rows.
   */
  private fun generateSubscriptionHolders(subscriptionInfo: FragmentedPaymentData.SubscriptionInfo?): List<BindableItem> {
    val holders: MutableList<BindableItem> = mutableListOf()
    val localSubscription = currentSubscription
    val localPendingSubscription = pendingSubscription

    // True only when both plans exist and are not equal; equal plans count as no pending change.
    val isTransitionOver =
        localSubscription != null && localPendingSubscription != null && localSubscription != localPendingSubscription

    // On a trial the trial flag decides expiry, otherwise the subscription flag does. A missing
    // flag or missing info counts as expired, e.g. isOnTrial=true with isTrialExpired=null gives
    // true.
    val isSubscriptionExpired = if (subscriptionInfo?.isOnTrial == true) {
      subscriptionInfo.isTrialExpired ?: true
    } else {
      subscriptionInfo?.isSubscriptionExpired ?: true
    }

    // While a plan change is pending, the pending subscription is listed after the current one.
    if (isTransitionOver) {
      // The current subscription is only listed when its type differs from the pending one.
      if (localSubscription!!.type != localPendingSubscription!!.type) {
        holders.add(
            SubscriptionItem(
                subscription = localSubscription,
                isCurrent = true,
                isExpired = isSubscriptionExpired,
                showEdit = false
            )
        )
      }
      holders.add(
          SubscriptionItem(
              subscription = localPendingSubscription,
              isCurrent = false,
              isExpired = false,
              showEdit = true
          )
      )
    } else {
      // Editing is offered only when there is an active payment method and at least one plan to
      // edit.
      val isSubscriptionActive =
          currentActivatedPaymentMethod != null && (localSubscription != null || localPendingSubscription != null)
      // With no plan at all, a placeholder row with no type or price is shown. It is dated by the
      // subscription expiry, or by the trial expiry when that is missing.
      val itemEntity = if (localSubscription != null) {
        localSubscription
      } else if (localPendingSubscription != null) {
        localPendingSubscription
      } else {
        Subscription(
            type = null,
            price = null,
            expiresAt = subscriptionInfo?.run {
              subscriptionExpiresAt
                  ?: trialExpiresAt
            }
        )
      }
      holders.add(
          SubscriptionItem(
              subscription = itemEntity,
              isCurrent = true,
              isExpired = isSubscriptionExpired,
              showEdit = isSubscriptionActive
          )
      )
    }
    return holders
  }

  private fun mapGraphqlPaymentMethodsResponse(graphqlPaymentMethod: FragmentedPaymentData.PaymentMethod?): PaymentMethod? {
    // Copies the fields one to one; a null entry maps to null and the caller drops it.
    return graphqlPaymentMethod?.let { pm ->
      PaymentMethod(
          id = pm.id,
          type = pm.type,
          details = pm.details,
          isExpired = pm.isExpired,
          expiresAt = pm.expiresAt,
          active = pm.active
      )
    }
  }

  /**
   * type is the enum name in lowercase, the form that startChangeSubscriptionPlanProcess compares
   * against. price is built only when base, currency and total are all present. E.g. base 10,
   * currency EUR, total 12 gives Price(10.0, EUR, 12.0), while a missing total gives no price.
   */
  private fun mapGraphqlSubscriptionResponse(graphqlSubscription: FragmentedSubscriptionPlan?): Subscription? {
    var subscription: Subscription? = null

    if (graphqlSubscription != null) {
      subscription =
          Subscription(
              type = graphqlSubscription.type?.name?.lowercase(),
              price = (graphqlSubscription.base to graphqlSubscription.currency).let {
                if (it.first != null && it.second != null && graphqlSubscription.total != null)
                  Price(it.first!!.toFloat(), it.second!!, graphqlSubscription.total!!.toFloat())
                else
                  null
              },
              expiresAt = graphqlSubscription.expires,
          )
    }

    return subscription
  }

  /**
   * This method is resposible for mapping graphql response objects
   * onto local ones. Additionally, the method assigns liveData related
   * to payment data.*/
  internal fun populateLiveData(
      paymentData: FragmentedPaymentData?,
      subscriptionList: List<SubscriptionDataQuery.SubscriptionPlanItem?>? = null
  ) {
    // A completed refresh ends any pending 3DS flow.
    threeDsPurpose = null

    // Both fields must be assigned before the rows are generated below, because both row
    // generators read them.
    assignMappedPaymentMethods(paymentData?.paymentMethods)
    assignMappedSubscriptions(
        paymentData?.subscriptionPlan?.fragmentedSubscriptionPlan,
        paymentData?.pendingSubscriptionPlan?.fragmentedSubscriptionPlan
    )

    val holders: MutableList<BindableItem> = mutableListOf()

    holders.addAll(generateSubscriptionHolders(paymentData?.subscriptionInfo))
    holders.addAll(generatePaymentHolders())

    _holders.postValue(holders)
    _subscriptionInfo.postValue(paymentData?.subscriptionInfo)

    // The catalog is set only once. Callers other than fetchSubscriptionData pass null, and a
    // stored non-empty list is kept even when a new one is supplied.
    if (subscriptionList != null && subscriptions.value.isNullOrEmpty()) {
      val mappedSubscriptionList =
          subscriptionList.mapNotNull { item -> mapGraphqlSubscriptionResponse(item?.fragmentedSubscriptionPlan) }
      _subscriptions.postValue(mappedSubscriptionList)
    }
  }

  internal fun processError(e: Exception) {
    // Clears any 3DS purpose, then chooses between the full-screen Error state and a snackbar.
    threeDsPurpose = null
    val localHolders = holders.value

    // If an error is called not for the first time we want to inform a customer about
    // an error issue via snackbar popUp. However, we wouldn't like it to appear if
    // a data was not loaded even once.
    if (localHolders.isNullOrEmpty() || localHolders.first() is LoadingItem) {
      _paymentOverviewState.postValue(State.Error(e))
    } else {
      // Network and parse failures get a generic text. Other exceptions show their own message;
      // for PaymentApiException that is the server's first GraphQL error.
      val errorText: String = if (e is ApolloException) {
        "An error has occurred while loading data"
      } else {
        e.message ?: "An error has occurred"
      }

      showErrorSnackBar(errorText)
      // The state returns to Success so the rows already shown stay visible.
      _paymentOverviewState.postValue(State.Success)
    }
  }

  /**
   * Fetches a nonce for the stored method and the buyer data, then asks the screen to show the 3DS
   * popup. The state stays Loading until continueOperationAfterThreeDs or processThreeDsError
   * runs. Callers set threeDsPurpose before calling this, so that the secured nonce can be routed
   * afterwards.
   */
  private fun start3DsProcess(
      paymentMethodForSubscriptionChange: String,
      subscriptionToActivate: Subscription
  ) {
    // A plan without a type is rejected before any request is made.
    if (subscriptionToActivate.type == null) {
      processError(IllegalStateException("User hasn't selected the subscription"))
      return
    }

    _paymentOverviewState.value = State.Loading
    viewModelScope.launch {
      val paymentMethodNonceResponse = try {
        paymentsRepository.getPaymentMethodNonce(paymentMethodForSubscriptionChange)
      } catch (e: ApolloException) {
        processError(e)
        return@launch
      }

      val paymentMethodNonce =
          paymentMethodNonceResponse?.data?.paymentMethodNonce

      if (paymentMethodNonce != null) {
        // User data is optional for the popup: if the lookup fails, null is passed on instead of
        // aborting the flow.
        val userInfoResponse = try {
          paymentsRepository.getUserInfo()
        } catch (e: ApolloException) {
          null
        }

        val userInfo = userInfoResponse?.data?.braintreeUserData

        showThreeDsPopup(paymentMethodNonce, subscriptionToActivate, userInfo)
      } else {
        processError(ThreeDSecureVerificationException("Did not receive the payment nonce"))
      }
    }
  }

  /** Function used to add a payment method. */
  fun addPaymentMethod(paymentMethodToAdd: String) {
    _paymentOverviewState.value = State.Loading

    viewModelScope.launch {
      // Handled like the other mutations: an exception or a GraphQL error goes to processError,
      // otherwise the returned data replaces the screen state.
      val addPaymentMethodResponse = try {
        paymentsRepository.addPaymentMethod(
            PaymentMethodInput(paymentMethodToAdd, false)
        )
      } catch (e: ApolloException) {
        processError(e)
        return@launch
      }
      updateDashboardActivity = true

      if (!addPaymentMethodResponse?.errors.isNullOrEmpty()) {
        val errorMessage = addPaymentMethodResponse?.errors?.first()?.message
        processError(PaymentApiException(errorMessage))
        return@launch
      }

      val responseData =
          addPaymentMethodResponse
              ?.data
              ?.addPaymentMethod
              ?.company
              ?.fragmentedPaymentData

      populateLiveData(responseData)
      _paymentOverviewState.postValue(State.Success)
    }
  }

  /**
   * This method is the publically-available interface resposible
   * for continuation of the process that was halted by showing a 3DS pop-up.
   * It depends on the current [threeDsPurpose] value (which is a class' field):
   * if the value is not null, the method will route the nonce to the operation
   * according to [ThreeDsPurpose] nested classes. Otherwise, an error
   * is propagated to a [processError] method.
   */
  fun continueOperationAfterThreeDs(securedNonce: String) {
    // Copied to a local first, because both operations it can call clear the field before this
    // method does.
    val currentThreeDsPurpose = threeDsPurpose

    if (currentThreeDsPurpose is ThreeDsPurpose.ChangeSubscriptionType) {
      changeSubscriptionPlan(
          currentThreeDsPurpose.paymentId, securedNonce, currentThreeDsPurpose.subscriptionId
      )
    } else if (currentThreeDsPurpose is ThreeDsPurpose.ChangePaymentMethod) {
      activatePaymentMethod(
          currentThreeDsPurpose.paymentId,
          securedNonce
      )
    } else {
      processError(ThreeDSecureVerificationException("Illegal 3DS purpose"))
    }
    threeDsPurpose = null
  }

  /** Function used to deactivate a payment method. */
  fun deactivatePaymentMethod(paymentMethodToDeactivate: String) {
    _paymentOverviewState.value = State.Loading
    viewModelScope.launch {
      // Unlike the 3DS flows, no threeDsPurpose is involved; only populateLiveData or processError
      // clear it afterwards.
      val disablePaymentMethodResponse = try {
        paymentsRepository.disablePaymentMethod(paymentMethodToDeactivate)
      } catch (e: ApolloException) {
        processError(e)
        return@launch
      }
      updateDashboardActivity = true

      if (!disablePaymentMethodResponse?.errors.isNullOrEmpty()) {
        val errorMessage = disablePaymentMethodResponse?.errors?.first()?.message
        processError(PaymentApiException(errorMessage))
        return@launch
      }

      val responseData =
          disablePaymentMethodResponse?.data
              ?.disablePaymentMethod
              ?.company
              ?.fragmentedPaymentData

      populateLiveData(responseData)
      _paymentOverviewState.postValue(State.Success)
    }
  }

  /** Function used to fetch SubscriptionData. */
  fun fetchSubscriptionData() {
    _paymentOverviewState.value = State.Loading

    viewModelScope.launch {
      val subscriptionDataResponse = try {
        paymentsRepository.getPaymentsData()
      } catch (e: ApolloException) {
        processError(e)
        return@launch
      }

      if (!subscriptionDataResponse?.errors.isNullOrEmpty()) {
        val errorMessage = subscriptionDataResponse?.errors?.first()?.message
        processError(PaymentApiException(errorMessage))
        return@launch
      }

      val responseData = subscriptionDataResponse
          ?.data
          ?.authenticatedUser
          ?.company
          ?.fragmentedPaymentData
      // Only this request carries the plan catalog, so it is the only source for subscriptions.
      val subscriptionList = subscriptionDataResponse
          ?.data
          ?.subscriptionPlans

      populateLiveData(responseData, subscriptionList)
      _paymentOverviewState.postValue(State.Success)
    }
  }

  /**
   * Returns the cached token at once. Otherwise it fetches a token, caches it and reports success;
   * a request exception or a missing token reports failure. Failures are not cached, so the next
   * call tries again.
   */
  override fun getClientToken(callback: ClientTokenCallback) {
    if (braintreeToken != null) {
      callback.onSuccess(
          braintreeToken!!
      )
    } else {
      viewModelScope.launch {
        val response: ApolloResponse<BtTokenQuery.Data>? = try {
          paymentsRepository.getBraintreeToken()
        } catch (e: ApolloException) {
          callback.onFailure(e)
          return@launch
        }
        val token = response?.data?.braintreeToken
        if (token != null) {
          braintreeToken = token
          callback.onSuccess(token)
        } else {
          callback.onFailure(IllegalStateException("An error has occurred while loading data"))
        }
      }
    }
  }

  /** Retrieves the plan type of current paying customer. */
  fun getCurrentSubscriptionType() = currentSubscription?.type ?: pendingSubscription?.type

  /** Retrieves the new selected plan type of current paying customer. */
  fun getNewSelectedSubscriptionType() = newSelectedSubscription.value?.type ?: pendingSubscription?.type

  /**
   * Ends a 3DS flow without running its operation: it drops the purpose and moves the screen from
   * Loading back to Success.
   */
  fun processThreeDsError() {
    threeDsPurpose = null
    _paymentOverviewState.postValue(State.Success)
  }

  /** Function used to remove a payment method. */
  fun removePaymentMethod(paymentMethodToRemove: String) {
    _paymentOverviewState.value = State.Loading

    viewModelScope.launch {
      val removePaymentMethodResponse = try {
        paymentsRepository.removePaymentMethod(paymentMethodToRemove)
      } catch (e: ApolloException) {
        processError(e)
        return@launch
      }
      updateDashboardActivity = true

      if (!removePaymentMethodResponse?.errors.isNullOrEmpty()) {
        val errorMessage = removePaymentMethodResponse?.errors?.first()?.message
        processError(PaymentApiException(errorMessage))
        return@launch
      }

      val responseData =
          removePaymentMethodResponse?.data
              ?.removePaymentMethod
              ?.company
              ?.fragmentedPaymentData

      populateLiveData(responseData)
      _paymentOverviewState.postValue(State.Success)
    }
  }

  fun showLoading() {
    _paymentOverviewState.value = State.Loading
  }

  /**
   * This method for activating the payment method. PayPal is not included in the process,
   * therefore, later [activatePaymentMethod] is immediately called. If PayPal payment method
   * is not selected, [threeDsPurpose] is changed into [ThreeDsPurpose.ChangePaymentMethod],
   * which is further utilized by [continueOperationAfterThreeDs]*/
  fun startActivatePaymentMethodProcess(paymentMethodToActivate: String) {
    // An id that is not in the list has no type, so it goes through 3DS.
    val localPaymentMethods = this.paymentMethods
    val paymentMethod = localPaymentMethods?.firstOrNull { it.id == paymentMethodToActivate }
    val paymentMethodType = paymentMethod?.type

    if (paymentMethodType != PAYPAL) {
      // The popup needs a plan, so either the pending or the current plan is required.
      val subscriptionToActivate = pendingSubscription ?: currentSubscription
      if (subscriptionToActivate == null) {
        processError(IllegalStateException("User has no subscription"))
        return
      }
      threeDsPurpose = ThreeDsPurpose.ChangePaymentMethod(paymentMethodToActivate)
      start3DsProcess(paymentMethodToActivate, subscriptionToActivate)
    } else {
      // PayPal methods skip 3DS and are activated directly.
      activatePaymentMethod(paymentMethodToActivate, "")
    }
  }

  /**
   * This method for changing subscription plan. If PayPal payment method is not selected,
   * [threeDsPurpose] is changed into [ThreeDsPurpose.ChangeSubscriptionType], which is further
   * utilized by [continueOperationAfterThreeDs]*/
  fun startChangeSubscriptionPlanProcess(paymentMethodToActivate: String, subscriptionTypeToActivate: String) {
    val localPaymentMethods = this.paymentMethods
    val paymentMethod = localPaymentMethods?.firstOrNull { it.id == paymentMethodToActivate }
    val paymentMethodType = paymentMethod?.type

    if (paymentMethodType != PAYPAL) {
      // Matched against the lowercase type produced by mapGraphqlSubscriptionResponse; the same
      // type string is later sent as the plan id.
      val subscriptionToActivate =
          subscriptions.value?.firstOrNull { it.type == subscriptionTypeToActivate }

      if (subscriptionToActivate == null) {
        processError(IllegalStateException("User hasn't selected the subscription"))
      } else {
        threeDsPurpose = ThreeDsPurpose.ChangeSubscriptionType(paymentMethodToActivate, subscriptionTypeToActivate)
        start3DsProcess(paymentMethodToActivate, subscriptionToActivate)
      }
    } else {
      // PayPal path: there is no nonce, so the request leaves it out.
      changeSubscriptionPlan(paymentMethodToActivate, null, subscriptionTypeToActivate)
    }
  }

  fun updateNewSelectedSubscription(newSelectedSubscription: Subscription?) {
    // Uses setValue, so it must run on the main thread. Null falls back to the pending plan only,
    // not to the current one.
    _newSelectedSubscription.value = newSelectedSubscription ?: pendingSubscription
  }

  /**
   * Carries the first GraphQL error message from a response that arrived but reported errors.
   */
  class PaymentApiException(message: String?) : Exception(message)
  class ThreeDSecureVerificationException(message: String?) : Exception(message)

  /**
   * Error is shown full-screen. Success is also posted after snackbar-only errors, so it means the
   * rows can be shown rather than that the last action succeeded.
   */
  sealed class State {
    data class Error(val exception: Exception) : State()
    object Loading : State()
    object Success : State()
  }

  /**
   * paymentId is the payment method id; subscriptionId holds the plan type string, which is sent
   * as the plan id.
   */
  sealed class ThreeDsPurpose {
    data class ChangePaymentMethod(val paymentId: String) : ThreeDsPurpose()
    data class ChangeSubscriptionType(val paymentId: String, val subscriptionId: String) : ThreeDsPurpose()
  }
}
