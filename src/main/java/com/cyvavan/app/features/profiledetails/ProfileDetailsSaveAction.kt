package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsSaveAction(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as ProfileDetailsViewModel).actionSaveChanges()
    }
}
