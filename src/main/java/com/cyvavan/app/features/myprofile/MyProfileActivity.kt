/*
 * Shows the profile menu as a list in a RecyclerView with a progress bar, driven by
 * MyProfileViewModel. onCreate inflates the binding, injects the dependencies through Dagger, then
 * sets up the views and observers, which all use those injected fields. A Loading state shows only
 * the progress bar. A Data state shows the list, fills the adapter and can show a failure message
 * in a snackbar. Action events from the view model open the activity that matches the tapped
 * destination.
 */
package com.cyvavan.app.features.myprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import extensions.setActionBarTitle
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.snack
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.changepassword.ChangePasswordActivity
import com.cyvavan.app.features.companydetails.CompanyDetailsActivity
import com.cyvavan.app.features.deleteaccount.DeleteAccountActivity
import com.cyvavan.app.features.myprofile.dependency.DaggerMyProfileComponent
import com.cyvavan.app.features.myprofile.list.MyProfileAdapter
import com.cyvavan.app.features.myprofile.model.MyProfileDestination
import com.cyvavan.app.features.profiledetails.ProfileDetailsActivity
import app.databinding.ProgressRecyclerBinding
import javax.inject.Inject
import app.core.ViewUtils

class MyProfileActivity : BaseActivity() {

    companion object {
        /**
         * Starts this screen from any context with a plain explicit intent that carries no extras.
         */
        fun open(context: Context) {
            val intent = Intent(context, MyProfileActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    internal lateinit var adapter: MyProfileAdapter
    @Inject
    internal lateinit var itemDecorationManager: ItemDecorationManager
    @Inject
    internal lateinit var viewModel: MyProfileViewModel

    private lateinit var binding: ProgressRecyclerBinding

    // region initialize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupUi, which reads the progress bar, recycler view and
        // coordinator layout from it.
        binding = ProgressRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before setupUi and setupObservers, because both read the lateinit
        // adapter, decoration manager and view model, and reading them earlier throws
        // UninitializedPropertyAccessException.
        DaggerMyProfileComponent
            .factory()
            .create(this, App.instance.userPreferencesComponent.userPreferences())
            .inject(this)
        setupUi()
        setupObservers()
    }

    private fun setupUi() {
        supportActionBar?.setActionBarTitle(getString(R.string.myProfile_title))

        // 2131099756 is the color resource used to tint the progress bar
        ViewUtils.tintProgressBar(binding.progressBar, this, 2131099756)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(itemDecorationManager)
    }

    private fun setupObservers() {
        // The observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.state.observe(this) {
            when (it) {
                is MyProfileViewModel.State.Loading -> renderLoading()
                is MyProfileViewModel.State.Data -> renderData(it)
            }
        }

        viewModel.action.observe(this) {
            // Navigation runs only when both the event and its contentIfNotHandled are non-null;
            // otherwise nothing happens.
            it?.contentIfNotHandled?.let(this::actionDestination)
        }
    }

    // endregion

    // region render methods

    private fun renderLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun renderData(data: MyProfileViewModel.State.Data) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setItems(data.items)

        // The snackbar appears only when the failure, its unread content and its message are all
        // non-null.
        data.failure?.contentIfNotHandled?.message?.let(binding.coordinatorLayout::snack)
    }

    // endregion

    // region menu item listeners

    override fun onOptionsItemSelected(item: MenuItem) = true.also {
        // The override returns true for every item, so only the home button does anything here,
        // and it closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
    }

    // endregion

    // region menu item actions

    private fun actionDestination(destination: MyProfileDestination) {
        // Each destination maps to its own activity, which is started with this activity as the
        // context.
        when (destination) {
            MyProfileDestination.COMPANY_DETAILS -> CompanyDetailsActivity.open(this)
            MyProfileDestination.PROFILE_DETAILS -> ProfileDetailsActivity.open(this)
            MyProfileDestination.CHANGE_PASSWORD -> ChangePasswordActivity.open(this)
            MyProfileDestination.DELETE_ACCOUNT -> DeleteAccountActivity.open(this)
        }
    }

    // endregion

}
