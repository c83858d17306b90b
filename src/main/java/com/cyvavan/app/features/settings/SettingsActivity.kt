/*
 * Shows the settings list in a RecyclerView and opens the language or graph configuration screen
 * when an item is chosen. onCreate builds the Dagger component from the supported languages and
 * user preferences, and injects the view model and adapter. It then observes the view model: item
 * lists go to the adapter, and destination events start the matching activity. A RESULT_OK return
 * from the language screen refreshes the view model's language and recreates the activity.
 */
package com.cyvavan.app.features.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationActivity
import com.cyvavan.app.features.language.LanguageActivity
import com.cyvavan.app.features.settings.dependency.DaggerSettingsComponent
import com.cyvavan.app.features.settings.list.SettingsAdapter
import com.cyvavan.app.features.settings.models.SettingsDestination
import app.databinding.RecyclerViewBinding
import extensions.setActionBarTitle
import javax.inject.Inject
import app.core.getSupportedLanguages

class SettingsActivity : BaseActivity() {
    companion object {
        /**
         * Matched in onActivityResult to tell the language screen's result apart from any other.
         */
        private const val LANGUAGE_REQUEST_CODE = 1337

        /**
         * Starts from the fragment, so the result comes back to that fragment's onActivityResult
         * under the given requestCode.
         */
        fun open(requestCode: Int, fragment: Fragment) {
            fragment.startActivityForResult(
                Intent(
                    fragment.context,
                    SettingsActivity::class.java
                ), requestCode
            )
        }
    }

    private lateinit var binding: RecyclerViewBinding

    @Inject
    internal lateinit var viewModel: SettingsViewModel

    @Inject
    internal lateinit var adapter: SettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before setupUi and setupObservers, which read the lateinit adapter
        // and viewModel and would throw if run first.
        DaggerSettingsComponent.factory().create(
            this,
            getSupportedLanguages().toList(),
            App.instance.userPreferencesComponent.userPreferences()
        ).inject(this)

        setupUi()
        setupObservers()
    }

    private fun setupUi() {
        supportActionBar?.setActionBarTitle(getString(R.string.settings_title))
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.items.observe(this) { items -> adapter.setItems(items) }
        viewModel.action.observe(this) { event ->
            when (event?.contentIfNotHandled) {
                SettingsDestination.LANGUAGE -> actionLanguage()
                SettingsDestination.GRAPH_CONFIGURATION -> actionGraphConfiguration()
                else -> {}
            }
        }
    }

    private fun actionLanguage() {
        LanguageActivity.open(
            LANGUAGE_REQUEST_CODE,
            this
        )
    }

    private fun actionGraphConfiguration() {
        GraphConfigurationActivity.open(this)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            // Mirrors onBackPressed, so leaving through the up button also returns RESULT_OK.
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                finish()
                true
            }
            else -> true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and canceled results are ignored.
        if (resultCode == RESULT_OK && requestCode == LANGUAGE_REQUEST_CODE) {
            viewModel.updateLanguage()
            recreate()
        }
    }
}
