/*
 * Shows the profile details screen: it builds its Dagger graph, then draws the view model's list
 * state into a recycler view. State.Loading shows the progress bar, and State.Data hides it and
 * hands the items to the adapter. A failure message or a changes-saved event shows a snackbar.
 * Injection must finish in onCreate before setupUi and setupObservers, since both read the
 * injected fields.
 */
package com.cyvavan.app.features.profiledetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.core.CountryList
import app.databinding.CoordinatorListBinding
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.snack
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.profiledetails.ProfileDetailsViewModel.State
import com.cyvavan.app.features.profiledetails.api.dependency.DaggerProfileDetailsApiComponent
import com.cyvavan.app.features.profiledetails.dependency.DaggerProfileDetailsComponent
import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter
import javax.inject.Inject
import extensions.setActionBarTitle

class ProfileDetailsActivity : BaseActivity() {

    @Inject
    internal lateinit var adapter: ProfileDetailsAdapter
    @Inject
    internal lateinit var itemDecorationManager: ItemDecorationManager
    @Inject
    internal lateinit var viewModel: ProfileDetailsViewModel

    private lateinit var binding: CoordinatorListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // The API component is built first because the screen component takes it as a dependency.
        val apiComponent = DaggerProfileDetailsApiComponent.factory().create(
            App.instance.networkComponent,
            App.instance.userPreferencesComponent.userPreferences()
        )

        // inject(this) fills the @Inject fields above; reading them before this call throws.
        DaggerProfileDetailsComponent.factory().create(
            apiComponent,
            this,
            CountryList.getCountries()
        ).inject(this)

        setupUi()
        setupObservers()
    }

    private fun setupUi() {
        supportActionBar?.setActionBarTitle(getString(R.string.profile))
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_background))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(itemDecorationManager)
    }

    private fun setupObservers() {
        // Any other State subtype falls to the empty branch and leaves the screen as it was.
        viewModel.state.observe(this) { state ->
            when (state) {
                is State.Loading -> renderLoading()
                is State.Data -> renderData(state)
                else -> {}
            }
        }
        // The snackbar appears only when contentIfNotHandled returns non-null; a null event also
        // shows nothing.
        viewModel.changesSaved.observe(this) { event ->
            if (event?.contentIfNotHandled != null) actionChangesSaved()
        }
    }

    private fun renderData(state: State.Data) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // Items are replaced on every Data emission, and a failure can arrive alongside data,
        // shown as a snackbar on top of the list.
        adapter.setItems(state.items)
        state.failure?.contentIfNotHandled?.message?.let { message ->
            binding.rootLayout.snack(message)
        }
    }

    private fun renderLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun actionChangesSaved() {
        binding.rootLayout.snack(getString(R.string.changes_saved))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so all menu selections count as handled; only home closes
        // the screen.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    companion object {

        /**
         * Adds no extras; the intent only names this activity.
         */
        fun open(context: Context) {
            val intent = Intent(context, ProfileDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
