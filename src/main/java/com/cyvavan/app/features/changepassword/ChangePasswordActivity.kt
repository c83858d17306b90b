/*
 * Hosts the change-password list screen and reports results through snackbars. onCreate inflates
 * the layout, builds the Dagger components that inject the adapter, decoration manager and view
 * model, and only then runs setupUi and setupObservers. After that the view model drives the
 * screen: its state switches between a spinner and the item list, and changesSave triggers the
 * success message.
 */
package com.cyvavan.app.features.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.snack
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.changepassword.api.dependency.DaggerChangePasswordApiComponent
import com.cyvavan.app.features.changepassword.dependency.DaggerChangePasswordComponent
import com.cyvavan.app.features.changepassword.list.ChangePasswordAdapter
import app.databinding.CoordinatorListBinding2
import javax.inject.Inject
import extensions.setActionBarTitle

class ChangePasswordActivity : BaseActivity() {

    companion object {
        /**
         * Launches the screen with an explicit intent and no extras, which matches onCreate
         * reading none.
         */
        fun open(context: Context) {
            with(context) { startActivity(Intent(this, ChangePasswordActivity::class.java)) }
        }
    }

    private lateinit var binding: CoordinatorListBinding2
    @Inject
    internal lateinit var adapter: ChangePasswordAdapter
    @Inject
    internal lateinit var itemDecorationManager: ItemDecorationManager
    @Inject
    internal lateinit var viewModel: ChangePasswordViewModel

    private fun actionChangesSaved() {
        binding.contentLayout.snack(getString(R.string.message_successful_password))
    }

    private fun renderLoading() {
        binding.progressBar.isVisible = true
        binding.recyclerView.isVisible = false
    }

    private fun renderData(data: ChangePasswordViewModel.State.Data) {
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = true
        adapter.setItems(data.items)
        // The failure snackbar shows only when the failure, its contentIfNotHandled and that
        // content's message are all non-null.
        data.failure?.contentIfNotHandled?.message?.let { message ->
            binding.contentLayout.snack(message)
        }
    }

    private fun setupObservers() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is ChangePasswordViewModel.State.Loading -> renderLoading()
                is ChangePasswordViewModel.State.Data -> renderData(state)
            }
        }
        viewModel.changesSave.observe(this) {
            // A null event, or one whose contentIfNotHandled is null, produces no success
            // snackbar.
            val changesSave = it?.let { event -> event.contentIfNotHandled }
            changesSave?.let { actionChangesSaved() }
        }
    }

    private fun setupUi() {
        supportActionBar?.setActionBarTitle(getString(R.string.change_password))
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(itemDecorationManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The feature component is built from the API component, so the API component is created
        // first and passed to it inside also.
        DaggerChangePasswordApiComponent
            .factory()
            .create(
                networkComponent = App.instance.networkComponent,
                userPreferences = App.instance.userPreferencesComponent.userPreferences()
            ).also { component ->
                DaggerChangePasswordComponent
                    .factory()
                    .create(
                        changePasswordApiComponent = component,
                        activity = this
                    ).inject(activity = this)
            }
        // These calls must follow inject, because both read injected lateinit fields.
        setupUi()
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Every menu item is reported as consumed, but only home does anything.
        return true
    }

}
