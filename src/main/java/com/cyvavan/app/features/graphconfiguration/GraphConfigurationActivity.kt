/*
 * Shows a progress bar and then a list of graph configuration items supplied by the view model,
 * and closes itself if loading fails. onCreate inflates the layout and sets the action bar title.
 * It then builds a Dagger component from the app's network and user preference components to
 * inject the adapter and view model. Observers are attached before fetch is called.
 */
package com.cyvavan.app.features.graphconfiguration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.core.view.isVisible

import app.databinding.CoordinatorListBinding

import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.features.graphconfiguration.api.dependency.DaggerGraphConfigurationApiComponent
import com.cyvavan.app.features.graphconfiguration.dependency.DaggerGraphConfigurationComponent
import com.cyvavan.app.features.graphconfiguration.list.GraphConfigurationAdapter

import extensions.setActionBarTitle

import javax.inject.Inject

class GraphConfigurationActivity : BaseActivity() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, GraphConfigurationActivity::class.java))
        }
    }

    @Inject
    internal lateinit var adapter: GraphConfigurationAdapter

    @Inject
    internal lateinit var viewModel: GraphConfigurationViewModel

    private lateinit var binding: CoordinatorListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorListBinding.inflate(layoutInflater)
        val view = binding.rootView
        setContentView(view)

        supportActionBar?.setActionBarTitle(
            getString(R.string.account_configuration_button)
        )

        // The API component is built first and passed into the screen component along with this
        // activity; injection must finish before setupObservers touches adapter or viewModel, or
        // those lateinit fields throw.
        DaggerGraphConfigurationComponent
            .factory()
            .create(
                DaggerGraphConfigurationApiComponent
                    .factory()
                    .create(
                        App.instance.networkComponent,
                        App.instance.userPreferencesComponent.userPreferences()
                    ),
                this
            )
            .inject(this)

        setupObservers()
        viewModel.fetch()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's up arrow just closes this screen.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupObservers() {
        val _this = this

        binding.recyclerView.adapter = adapter

        // On every emitted state, the list and the progress bar swap visibility on isLoading, and
        // the adapter gets the latest items.
        viewModel.state.observe(this) { state ->
            binding.recyclerView.isVisible = !state.isLoading

            binding.progressBar.isVisible = state.isLoading

            adapter.setItems(state.items)
        }

        // Any failure shows one generic toast and finishes the activity, returning the user to the
        // previous screen.
        viewModel.failureAction.observe(this) {
            Toast.makeText(
                _this,
                "Unknown error occurred",
                Toast.LENGTH_LONG
            ).show()

            _this.finish()
        }
    }
}
