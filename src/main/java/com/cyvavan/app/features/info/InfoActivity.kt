/*
 * Shows an info screen whose title and message depend on the InfoKind passed in the launch intent,
 * with contact buttons filled from data the view model loads. open passes the kind as a
 * serializable extra. onCreate inflates the layout, then setupUi reads the kind, sets the fixed
 * texts and builds the Dagger component that injects viewModel; only then does registerObservers
 * bind its LiveData to the views. Each button turns its shown text into an e-mail or phone intent,
 * so what the user sees is what gets mailed or dialled.
 */
package com.cyvavan.app.features.info

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.features.info.dependency.DaggerInfoComponent
import com.cyvavan.app.features.info.model.InfoKind
import app.databinding.ProgressPanelBinding
import javax.inject.Inject
import util.ContactIntents
import extensions.setActionBarTitle

class InfoActivity : BaseActivity() {

    companion object {
        private const val EXTRA_KIND = "kind"

        fun open(context: Context, kind: InfoKind) {
            val intent = Intent(context, InfoActivity::class.java)
            intent.putExtra(EXTRA_KIND, kind)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ProgressPanelBinding

    @Inject
    internal lateinit var viewModel: InfoViewModel

    private fun setupUi() {
        // From API 33 the typed overload is used, and it may yield null; the older path casts to a
        // non-null type, so a missing extra fails there instead.
        val kind = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_KIND, InfoKind::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_KIND) as InfoKind
        }

        // Any kind other than WL_REGISTER, including a null kind, gets the dealer verification
        // texts.
        val (title, message, link) = if (kind == InfoKind.WL_REGISTER)
            Triple(getString(R.string.registrovanje), getString(R.string.wl_store_receipt), getString(R.string.wl_info_link))
        else
            Triple(getString(R.string.dealer_verification_heading), getString(R.string.format_dealer_code, getString(R.string.app_name)), getString(R.string.format_dealer_link, getString(R.string.app_name)))

        supportActionBar?.setActionBarTitle(title)
        binding.messageText.text = message
        binding.titleText.text = link

        // viewModel is lateinit and only set by this inject call, so any read of it before this
        // line throws.
        DaggerInfoComponent.factory()
                .create(
                        networkComponent = App.instance.networkComponent,
                        activity = this,
                        userPreferences = App.instance.userPreferencesComponent.userPreferences()
                )
                .inject(this)
    }

    private fun registerObservers() {
        viewModel.contacts.observe(this, Observer {
            // Falls back to the default support address when no e-mail is provided
            binding.firstButton.text = it.contactEmail ?: "support@company.example"
            // The phone button stays hidden while no phone number is known.
            binding.secondButton.isVisible = it.contactPhone != null
            binding.secondButton.text = it.contactPhone
        })

        viewModel.isLoading.observe(this, Observer {
            // Container and progress bar are never shown together.
            binding.container.isVisible = !it
            binding.progressBar.isVisible = it
        })

        binding.firstButton.setOnClickListener {
            binding.firstButton.text?.let {
                // The helper may return null, in which case the tap does nothing.
                ContactIntents.email(this, it.toString())?.let {
                    startActivity(it)
                }
            }
        }

        binding.secondButton.setOnClickListener {
            binding.secondButton.text?.let {
                ContactIntents.phone(this,  it.toString())?.let {
                    startActivity(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        binding = ProgressPanelBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Order matters: setupUi injects viewModel, which registerObservers reads.
        setupUi()
        registerObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Every menu item is reported as handled, but only the home arrow closes the screen.
        return true
    }

}
