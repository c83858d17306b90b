/*
 * Shows a legal document as HTML in a WebView, chosen by the launching intent's "document_type"
 * extra. onCreate fixes the document type, the action bar title and the TermsViewModel. onStart
 * asks the view model for the document in a language picked from the device locale and passes the
 * HTML, or an error message, to loadTerms. The view model's loading() stream decides whether the
 * loading layout or the scroll view is visible, and the WebView client pushes false to it once the
 * page finishes. Both subscriptions share one CompositeDisposable that onStop clears, so every
 * onStart fetches and renders the document again.
 */
package com.cyvavan.app.ui.conditions

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.base.BaseActivity
import app.core.AppModule
import app.databinding.WebPageBinding
import extensions.setActionBarTitle
import viewmodel.TermsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class TOSActivity : BaseActivity() {

    private lateinit var binding: WebPageBinding
    private lateinit var viewModelFactory: TermsViewModelFactory
    private lateinit var viewModel: TermsViewModel
    private val disposables = CompositeDisposable()
    private lateinit var documentType: String

    /**
     * Fetched documents and the error text both go through this path, loaded as a UTF-8 HTML
     * string with no base URL.
     */
    private fun loadTerms(terms: String) {
        binding.webView.loadDataWithBaseURL(null, terms, "text/html; charset=utf-8", "UTF-8", null)

        // The client is replaced on every call. Its one job is to push false to loading() when the
        // page finishes, so the observer in onStart hides the loading layout.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.loading().onNext(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to terms of service. The when below also gives any unknown
        // value the terms title, but the raw value is still what gets requested from the view
        // model.
        documentType = intent.getStringExtra("document_type") ?: "terms_of_service"
        val actionBar = supportActionBar
        if (actionBar != null) {
            val title = when (documentType) {
                "personal_data_processing" -> getString(R.string.processing_of_personal_data)
                "terms_of_service" -> getString(R.string.terms_of_service)
                "privacy_policy" -> getString(R.string.privacy_policy)
                else -> getString(R.string.terms_of_service)
            }
            actionBar.setActionBarTitle(title)
        }

        viewModelFactory = AppModule.provideNetworkRepository()
        viewModel = ViewModelProvider(this, viewModelFactory).get(TermsViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Latvian locale gets the Latvian document, every other locale the English one
        val language = if (TextUtils.equals(Locale.getDefault().isO3Language, "lav")) {
            "lv"
        } else {
            "eng"
        }

        // The document is fetched on the io scheduler and delivered on the main thread, because
        // loadTerms touches the WebView. On failure the error is reported and the error string is
        // rendered instead, so a page still loads and loading is cleared.
        disposables.add(
            viewModel.loadDocument(language, documentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ terms ->
                    loadTerms(terms)
                }) { throwable ->
                    SlackErrorReporter.reportThrowable(throwable)
                    loadTerms(getString(R.string.pages_load_error))
                }
        )

        // Swap between the loading layout and the document while the page loads
        disposables.add(
            viewModel.loading().observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading ->
                    if (loading) {
                        binding.includedLayout.contentLayout.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                    } else {
                        binding.includedLayout.contentLayout.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                    }
                }
        )
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the composite usable, so the next onStart can add
        // fresh subscriptions.
        disposables.clear()
    }
}
