/*
 * Forwards an email change to ProfileDetailsViewModel.actionEmailChanged when invoked.
 */
package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsEmailAction(private val viewModel: ProfileDetailsViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.actionEmailChanged(p0)
    }
}
