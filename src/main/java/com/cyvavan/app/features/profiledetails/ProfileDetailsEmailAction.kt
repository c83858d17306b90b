package com.cyvavan.app.features.profiledetails

internal class ProfileDetailsEmailAction(private val receiver: Any?) : (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ProfileDetailsViewModel).actionEmailChanged(p0)
    }
}
