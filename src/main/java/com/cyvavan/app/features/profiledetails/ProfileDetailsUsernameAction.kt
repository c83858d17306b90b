/*
 * Passes a username change to ProfileDetailsViewModel.actionUsernameChanged on each call.
 */
package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsUsernameAction(private val viewModel: ProfileDetailsViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.actionUsernameChanged(p0)
    }
}
