/*
 * Shows a blocked-trial dialog screen where the main button starts the payment flow and the
 * toolbar icon resets the session. The three preference objects come lazily from the App
 * components. All three are passed together to SessionReset when the toolbar icon is chosen.
 */
package com.cyvavan.app.features.trialblocked

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.AppUpdateActivity
import com.cyvavan.app.features.payments.PaymentsRouter
import app.core.SessionReset
import app.databinding.AnimatedDialogBinding
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences
import java.util.Locale

class TrialBlockedActivity : AppUpdateActivity() {
    private lateinit var binding: AnimatedDialogBinding
    private val userPreferences: UserPreferences by lazy {
        App.instance.userPreferencesComponent.userPreferences()
    }
    private val filePreferences: FilePreferences by lazy {
        App.instance.filePreferencesComponent.filePreferences()
    }
    private val applicationPreferences: DismissPreferences by lazy {
        App.instance.applicationPreferencesComponent.dismissPreferences()
    }
    /**
     * This runs during construction, so reading userPreferences here resolves that lazy delegate
     * right away rather than on first use.
     */
    private val paymentsRouter = PaymentsRouter(userPreferences)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnimatedDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu_ico, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.icon_btn -> {
                // Returns true after the reset to consume the event; any other item falls back to
                // the superclass handling.
                SessionReset.resetSession(this, userPreferences, filePreferences, applicationPreferences)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setViews() {
        binding.animationView.setApplyingOpacityToLayersEnabled(true)
        // The lowercase literal goes into the title as the format argument, with only its first
        // letter upper-cased.
        binding.titleText.text =
            getString(R.string.bc_trial_blocked, "acmefleet".capitalize(Locale.ROOT))
        binding.button.setOnClickListener { paymentsRouter.startPaymentFlow(this) }
    }
}
