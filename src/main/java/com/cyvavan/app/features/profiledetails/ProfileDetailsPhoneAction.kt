/*
 * Forwards a phone change to ProfileDetailsViewModel.actionPhoneChanged when invoked.
 */
package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsPhoneAction(private val viewModel: ProfileDetailsViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.actionPhoneChanged(p0)
    }
}
