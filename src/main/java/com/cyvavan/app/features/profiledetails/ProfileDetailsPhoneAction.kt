package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsPhoneAction(private val receiver: Any?) : (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ProfileDetailsViewModel).actionPhoneChanged(p0)
    }
}
