/*
 * Argument-less function object that calls ProfileDetailsViewModel.actionSaveChanges each time.
 */
package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsSaveAction(private val viewModel: ProfileDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.actionSaveChanges()
    }
}
