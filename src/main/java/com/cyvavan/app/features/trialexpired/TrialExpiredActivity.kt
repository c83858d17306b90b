/*
 * Shows an expired-trial card whose text and action button depend on whether the stored user role
 * is ADMIN. setupUi wires the subtitle, the logout icon and the button in that order. Each step
 * reads what it needs from the App preference components instead of from shared fields.
 */
package com.cyvavan.app.features.trialexpired

import android.os.Bundle
import android.view.View
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import app.core.SessionReset
import app.databinding.ActionCardBinding
import app.browser.UrlOpener
import app.preferences.UserPreferences

class TrialExpiredActivity : BaseActivity() {
    private lateinit var binding: ActionCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi()
    }

    private fun setupUi() {
        setupSubtitle()
        setupLogout()
        setupButton()
    }

    private fun setupSubtitle() {
        val userRole = App.instance.userPreferencesComponent.userPreferences().getUserRole()
        val message =
            when (userRole) {
                // Admins get their own message, and every other role gets the general one. Both
                // are formatted with the trial string.
                UserPreferences.UserRole.ADMIN -> R.string.bc_trial_expired_admin
                else -> R.string.bc_trial_expired
            }
        binding.titleText.text = getString(message, getString(R.string.bc_trial))
    }

    private fun setupLogout() {
        binding.iconView.setOnClickListener {
            val app = App.instance
            // The icon acts as logout: the current preference objects are fetched again on each
            // click and handed to SessionReset.
            SessionReset.resetSession(
                this,
                app.userPreferencesComponent.userPreferences(),
                app.filePreferencesComponent.filePreferences(),
                app.applicationPreferencesComponent.dismissPreferences(),
            )
        }
    }

    private fun setupButton() {
        // The role is read again here instead of being reused from setupSubtitle. Only ADMIN sees
        // the button; for other roles it is removed from layout.
        binding.button.visibility =
            if (App.instance.userPreferencesComponent.userPreferences().getUserRole() ==
                UserPreferences.UserRole.ADMIN
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.button.setOnClickListener {
            UrlOpener.openUrl(this, "https://login.acmefleet.example/")
        }
    }
}
