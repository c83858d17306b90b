/*
 * Shows the delete-account screen as a list driven by DeleteAccountViewModel, switching between a
 * progress bar and the list as the view model's state changes. onCreate builds the Dagger graph
 * and injects the view model, adapter and decoration before setupUi and setupObservers use them,
 * so that order must hold. Observers turn view-model events into side effects: composing an email
 * to a given address or resetting the session through SessionReset.
 */
package com.cyvavan.app.features.deleteaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvavan.app.App
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.snack
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.deleteaccount.DeleteAccountViewModel.State
import com.cyvavan.app.features.deleteaccount.api.dependency.DaggerDeleteAccountApiComponent
import com.cyvavan.app.features.deleteaccount.dependency.DaggerDeleteAccountComponent
import com.cyvavan.app.features.deleteaccount.list.DeleteAccountAdapter
import app.core.SessionReset
import app.databinding.CoordinatorListBinding
import javax.inject.Inject
import util.ContactIntents
import extensions.setActionBarTitle

class DeleteAccountActivity : BaseActivity() {
    private lateinit var binding: CoordinatorListBinding

    @Inject
    internal lateinit var viewModel: DeleteAccountViewModel

    @Inject
    internal lateinit var adapter: DeleteAccountAdapter

    @Inject
    internal lateinit var itemDecorationManager: ItemDecorationManager

    /**
     * Hands SessionReset this activity plus the user, file and dismiss preference objects taken
     * from the App singleton; what gets reset is decided there.
     */
    private fun deleteAction() {
        SessionReset.resetSession(this,
            App.instance.userPreferencesComponent.userPreferences(),
            App.instance.filePreferencesComponent.filePreferences(),
            App.instance.applicationPreferencesComponent.dismissPreferences())
    }

    /**
     * ContactIntents.email may return null, in which case nothing is started.
     */
    private fun emailAction(email: String) {
        ContactIntents.email(this, email)
            ?.let(::startActivity)

    }

    private fun renderData(data: State.Data) {
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = true
        adapter.items = data.items

        // The failure is read through contentIfNotHandled, and a snackbar appears only when both
        // that content and its message are non-null.
        data.failure?.contentIfNotHandled?.message?.also { msg ->
            binding.rootLayout.snack(msg)
        }

    }

    private fun setupObservers() {
        // Any state other than Loading or Data leaves the views as they are.
        viewModel.state.observe(this@DeleteAccountActivity) { state ->
            if (state is State.Loading) {
                renderLoading()
            } else if (state is State.Data) {
                renderData(state)
            }
        }

        viewModel.emailAction.observe(this@DeleteAccountActivity) { email ->
            email?.contentIfNotHandled?.let(::emailAction)
        }

        viewModel.deleteAction.observe(this@DeleteAccountActivity) { deleteAction ->
            if(deleteAction != null && deleteAction.contentIfNotHandled != null) {
                deleteAction()
            }
        }

    }

    private fun renderLoading() {
        binding.progressBar.isVisible = true
        binding.recyclerView.isVisible = false
    }

    private fun setupUi() {
        supportActionBar?.run { setActionBarTitle(getString(com.cyvavan.app.R.string.label_delete_account)) }
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, com.cyvavan.app.R.color.colorBackgroundNew))

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(itemDecorationManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // The API component is built first from the app's network component and user preferences,
        // then passed with this activity to the feature component that performs the injection.
        DaggerDeleteAccountApiComponent.factory()
            .create(App.instance.networkComponent,
                App.instance.userPreferencesComponent.userPreferences()
            )
            .let { depApi ->  DaggerDeleteAccountComponent.factory()
                    .create(depApi, this@DeleteAccountActivity) }
            .inject(this@DeleteAccountActivity)

        setupUi()
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button finishes the activity, yet true is returned for every item, so the
        // superclass never sees a selection.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent carrying no extras.
         */
        fun open(context: Context){
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }
}
