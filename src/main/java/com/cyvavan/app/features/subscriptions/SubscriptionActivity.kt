/*
 * Shows a list of subscriptions and switches the screen between the view model's loading, success
 * and error states. On creation the activity inflates its layout and builds its Dagger graph from
 * the app's network and user preference components. It then passes any current subscription from
 * the launch intent to the view model. The view model's state LiveData decides whether the
 * progress bar or the swipe-refresh list is visible. A pull-to-refresh asks the view model to
 * reload, and a separate event stream shows a snackbar when a subscription can't be changed.
 */
package com.cyvavan.app.features.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.errorSnack
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel.State
import com.cyvavan.app.features.subscriptions.api.dependency.DaggerSubscriptionApiComponent
import com.cyvavan.app.features.subscriptions.api.dependency.SubscriptionApiModule
import com.cyvavan.app.features.subscriptions.dependency.DaggerSubscriptionComponent
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter
import app.databinding.RefreshableListBinding
import extensions.setActionBarTitle
import com.cyvavan.app.core.extensions.toast
import javax.inject.Inject
import app.core.ViewUtils

class SubscriptionActivity : BaseActivity() {

    private lateinit var binding: RefreshableListBinding

    @Inject
    lateinit var viewModel: SubscriptionViewModel

    @Inject
    lateinit var subscriptionListAdapter: SubscriptionListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RefreshableListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setActionBarTitle(getString(R.string.subscription_title))
        // Injection has to run before any use of viewModel or subscriptionListAdapter below, since
        // both are lateinit fields that only inject(this) sets.
        injectDependencies()
        try {
            // The current subscription sits in a nested bundle under SUBSCRIPTION_EXTRA_BUNDLE;
            // when the intent has no such bundle, null is passed on and the view model gets no
            // current subscription.
            updateSubscriptionsFrom(intent.getBundleExtra(SUBSCRIPTION_EXTRA_BUNDLE))
        } catch (e: Throwable) {
            // Extras could not be read: continue without a current subscription
            updateSubscriptionsFrom()
        }
        ViewUtils.tintProgressBar(binding.progressBar, this, R.color.orange)
        setupRecyclerView()
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshSubscriptions() }
        // Observing with the activity as lifecycle owner ties the subscription to the activity's
        // lifecycle, so no manual removal is needed.
        viewModel.state.observe(this) { state ->
            if (state is State.Loading) {
                renderLoadingState()
            } else if (state is State.Success) {
                renderSuccessState(state)
            } else if (state is State.Error) {
                renderErrorState(state)
            }
        }
        // The snackbar is shown only when both the event and its contentIfNotHandled are non-null.
        viewModel.subscriptionCantBeChangedState.observe(this) { event ->
            if (event != null && event.contentIfNotHandled != null) {
                showSubscriptionSnackbar()
            }
        }
    }

    private fun injectDependencies() {
        // The subscription component receives a newly built API component wired to the app-wide
        // network component, plus the stored user preferences and this activity, and then fills
        // the @Inject fields.
        DaggerSubscriptionComponent.factory()
            .create(
                DaggerSubscriptionApiComponent.builder()
                    .networkComponent(App.instance.networkComponent)
                    .subscriptionApiModule(SubscriptionApiModule())
                    .build(),
                App.instance.userPreferencesComponent.userPreferences(),
                this
            )
            .inject(this)
    }

    private fun showSubscriptionSnackbar() {
        binding.subscriptionContainer.errorSnack(getString(R.string.subscription_cant_be_changed_message))
    }

    private fun updateSubscriptionsFrom(bundle: Bundle? = null) {
        viewModel.updateSubscription(
            currentSubscription = bundle?.getParcelable(CURRENT_SUBSCRIPTION_EXTRA)
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SubscriptionActivity)
            adapter = subscriptionListAdapter
        }
    }

    /**
     * An error ends the screen: a toast appears only if the failure carries a message, and the
     * activity finishes in either case.
     */
    private fun renderErrorState(error: State.Error) {
        error.failure.message?.let { message ->
            toast(message, Toast.LENGTH_SHORT)
        }
        finish()
    }

    /**
     * isRefreshing is cleared in both render paths, so the swipe spinner stops once a
     * pull-to-refresh leads to a new state.
     */
    private fun renderLoadingState() {
        with(binding) {
            swipeRefreshLayout.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun renderSuccessState(success: State.Success) {
        with(binding) {
            swipeRefreshLayout.visibility = View.VISIBLE
            swipeRefreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
        }
        subscriptionListAdapter.submitList(success.items)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's up arrow simply closes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Keys for the launch extras: the outer bundle, and the parcelable current subscription
         * stored inside it.
         */
        private const val SUBSCRIPTION_EXTRA_BUNDLE = "subscription_extra_bundle"
        private const val CURRENT_SUBSCRIPTION_EXTRA = "current_subscription"

        /**
         * Starts the screen without the extras bundle, so onCreate falls back to a null current
         * subscription.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, SubscriptionActivity::class.java))
        }
    }
}
