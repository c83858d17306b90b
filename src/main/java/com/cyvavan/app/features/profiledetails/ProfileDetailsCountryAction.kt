/*
 * Passes a chosen country to ProfileDetailsViewModel.actionCountryChanged on each call.
 */
package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsCountryAction(private val viewModel: ProfileDetailsViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.actionCountryChanged(p0)
    }
}
