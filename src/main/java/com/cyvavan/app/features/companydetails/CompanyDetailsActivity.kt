/*
 * Screen that shows company details as a list and reports saved changes. onCreate inflates the
 * layout and builds the API component from the app's network and preferences components. It then
 * uses that component to build the screen component, which injects the view model, adapter and
 * decoration, before setting up the UI and observers. The view model's state switches between a
 * progress bar and the list, and its changesSave stream triggers a confirmation snackbar.
 */
package com.cyvavan.app.features.companydetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvavan.app.App
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.snack
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.companydetails.api.dependecy.DaggerCompanyDetailsApiComponent
import com.cyvavan.app.features.companydetails.dependency.DaggerCompanyDetailsComponent
import com.cyvavan.app.features.companydetails.list.CompanyDetailsAdapter
import app.databinding.CoordinatorListBinding
import extensions.setActionBarTitle
import javax.inject.Inject
import app.core.CountryList
import app.core.getSupportedLanguages

class CompanyDetailsActivity : BaseActivity() {
    @Inject
    internal lateinit var viewModel: CompanyDetailsViewModel
    @Inject
    internal lateinit var adapter: CompanyDetailsAdapter
    @Inject
    internal lateinit var itemDecorationManager: ItemDecorationManager

    private lateinit var binding: CoordinatorListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorListBinding.inflate(layoutInflater).also { setContentView(it.rootView) }
        // Injection must finish before setupUi and setupObservers, because those read the lateinit
        // injected fields and would throw UninitializedPropertyAccessException otherwise.
        DaggerCompanyDetailsApiComponent.factory().create(
            networkComponent = App.instance.networkComponent,
            userPreferences = App.instance.userPreferencesComponent.userPreferences()
        ).run {
            // Inside run, this is the API component, passed along with the activity, the country
            // list and the supported languages.
            DaggerCompanyDetailsComponent.factory()
                .create(this, this@CompanyDetailsActivity, CountryList.getCountries(), getSupportedLanguages())
                .inject(this@CompanyDetailsActivity)
        }

        setupUi()
        setupObservers()
    }

    private fun setupUi() {
        supportActionBar?.setActionBarTitle(getString(2131951887))
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, 2131100604))
        binding.recyclerView.run {
            adapter = this@CompanyDetailsActivity.adapter
            addItemDecoration(itemDecorationManager)
        }
    }

    private fun setupObservers() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is CompanyDetailsViewModel.State.Loading -> renderLoading()
                is CompanyDetailsViewModel.State.Data -> renderData(state)
            }
        }
        // The snackbar shows only when the banner is non-null and contentIfNotHandled yields a
        // value.
        viewModel.changesSave.observe(this) { banner ->
            if (banner?.contentIfNotHandled != null) actionChangesSaved()
        }
    }

    private fun renderLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Replaces the adapter's items with the state's list. A failure shows as a snackbar only if
     * contentIfNotHandled gives a value with a non-null message.
     */
    private fun renderData(data: CompanyDetailsViewModel.State.Data) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.items = data.items
        data.failure?.contentIfNotHandled?.message?.let { binding.rootLayout.snack(it) }
    }

    private fun actionChangesSaved() {
        binding.rootLayout.snack(getString(2131951827))
    }

    /**
     * Returns true for every item, so even unhandled items count as consumed; home closes the
     * screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, CompanyDetailsActivity::class.java))
        }
    }
}
