/*
 * Shows an info card whose text and contact entries depend on the stored user role, plus a logout
 * action. onCreate inflates the binding before setupUi fills the subtitle, email, phone and logout
 * views in turn. Each step reads the role again from the app-wide user preferences instead of
 * sharing one value.
 */
package com.cyvavan.app.features.blocked

import android.os.Bundle
import androidx.core.view.isVisible
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import app.databinding.InfoCardBinding
import app.preferences.UserPreferences.UserRole
import app.core.SessionReset
import utils.IntentHelper

class BlockedActivity : BaseActivity() {
    private lateinit var binding: InfoCardBinding

    private fun setupEmail() {
        val email = "support@company.example"
        binding.labelText.text = email
        val role = App.instance.userPreferencesComponent.userPreferences().getUserRole()
        // Only the ADMIN role sees the email entry. Every other role leaves it hidden.
        binding.labelText.isVisible = role == UserRole.ADMIN
        binding.labelText.setOnClickListener { _ ->
            val emailIntent = IntentHelper.createEmailIntent(this, email)
            // createEmailIntent may return null, and then the tap does nothing.
            emailIntent?.let { startActivity(it) }
        }
    }

    private fun setupLogout() {
        // Logout hands this activity and three preference stores to SessionReset.resetSession.
        binding.actionIcon.setOnClickListener {
            App.instance.apply {
                SessionReset.resetSession(
                    this@BlockedActivity,
                    userPreferencesComponent.userPreferences(),
                    filePreferencesComponent.filePreferences(),
                    applicationPreferencesComponent.dismissPreferences()
                )
            }
        }
    }

    private fun setupPhone() {
        val phone = "+381 60 00 000 00"
        binding.detailText.text = phone
        App.instance.userPreferencesComponent.userPreferences().getUserRole()
        // The phone entry stays hidden for every role.
        binding.detailText.isVisible = false
        binding.detailText.setOnClickListener { _ ->
            val phoneIntent = IntentHelper.createPhoneIntent(this, phone)
            phoneIntent?.let { startActivity(it) }
        }
    }

    private fun setupSubtitle() {
        val role = App.instance.userPreferencesComponent.userPreferences().getUserRole()
        // For example, ADMIN gets the admin unlock subtitle and any other role gets the user one.
        // Both are formatted with the brand name string as their argument.
        val resource =
            if (role == UserRole.ADMIN) R.string.subtitle_card_to_unlock_admin else R.string.subtitle_card_to_unlock_user
        binding.valueText.text = getString(resource, getString(R.string.brand_name))
    }

    private fun setupUi() {
        setupSubtitle()
        setupEmail()
        setupPhone()
        setupLogout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupUi, because every setup method reads this
        // lateinit field.
        binding = InfoCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi()
    }
}
