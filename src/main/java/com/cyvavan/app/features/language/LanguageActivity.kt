/*
 * Shows the supported languages in a list and returns RESULT_OK to the opening activity once the
 * view model reports a language update. onCreate sets the content view, builds the language
 * component from the app's network component, the supported languages and user preferences, and
 * injects the adapter, view model and item decoration. setupUi and setupObservers must follow
 * injection because they read those fields. The view model's state switches the screen between a
 * progress bar and the list.
 */
package com.cyvavan.app.features.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.core.extensions.snack
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.language.dependency.DaggerLanguageComponent
import com.cyvavan.app.features.language.list.LanguageAdapter
import app.databinding.CoordinatorRecyclerBinding
import javax.inject.Inject
import extensions.setActionBarTitle
import app.core.ViewUtils
import app.core.getSupportedLanguages

class LanguageActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen for a result, so the caller gets RESULT_OK under this request code
         * after a language update.
         */
        fun open(requestCode: Int, activity: AppCompatActivity) =
            activity.startActivityForResult(Intent(activity, LanguageActivity::class.java), requestCode)
    }

    @Inject
    internal lateinit var adapter: LanguageAdapter

    @Inject
    internal lateinit var viewModel: LanguageViewModel

    @Inject
    internal lateinit var itemDecorationManager: ItemDecorationManager

    private lateinit var binding: CoordinatorRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorRecyclerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val appComponent = App.instance

        DaggerLanguageComponent.factory()
            .create(
                appComponent.networkComponent,
                this,
                getSupportedLanguages().toList(),
                appComponent.userPreferencesComponent.userPreferences()
            )
            .inject(this)

        setupUi()
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Every item, the home button included, is reported as handled because this always returns
        // true.
        return true
    }

    private fun setupUi() {
        supportActionBar?.setActionBarTitle(getString(R.string.label_language))
        ViewUtils.tintProgressBar(
            binding.progressBar,
            this,
            R.color.color_accent
        )

        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(itemDecorationManager)
        }
    }

    private fun setupObservers() {
        viewModel.state.observe(this, { state ->
            when (state) {
                is LanguageViewModel.State.Loading -> renderLoading()
                is LanguageViewModel.State.Data -> renderData(state)
            }
        })
        // Sets the result and finishes only when contentIfNotHandled yields a non-null value; a
        // null event or null content leaves the screen open.
        viewModel.languageUpdated.observe(this, { languageUpdated ->
            languageUpdated?.contentIfNotHandled?.let {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    private fun renderData(data: LanguageViewModel.State.Data) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        adapter.setItems(data.items)

        // A snackbar appears only when the error, its content and its message are all non-null,
        // and the list stays visible either way.
        data.error?.contentIfNotHandled?.message?.let { message ->
            binding.contentLayout.snack(message)
        }
    }

    private fun renderLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }
}
