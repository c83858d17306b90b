/*
 * Passes a full name change to ProfileDetailsViewModel.actionFullNameChanged on each call.
 */
package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsFullNameAction(private val viewModel: ProfileDetailsViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.actionFullNameChanged(p0)
    }
}
