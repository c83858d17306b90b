/*
 * Forwards an address change to ProfileDetailsViewModel.actionAddressChanged when invoked.
 */
package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsAddressAction(private val viewModel: ProfileDetailsViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.actionAddressChanged(p0)
    }
}
