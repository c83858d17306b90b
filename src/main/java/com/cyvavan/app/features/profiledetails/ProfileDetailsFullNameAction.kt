package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsFullNameAction(private val receiver: Any?) : (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ProfileDetailsViewModel).actionFullNameChanged(p0)
    }
}
