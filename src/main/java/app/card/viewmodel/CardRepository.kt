/*
 * Factory for the card download view model. Asking for CardDownloadViewModel or a supertype of it
 * gets a new one built on fresh DddUploadApi and UserApi objects; any other class throws
 * IllegalArgumentException.
 */
package app.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.DddUploadApi
import app.network.UserApi

/**
 * Builds the card download screen's CardDownloadViewModel on the upload and user-status DAOs.
 */
class CardRepository : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CardDownloadViewModel::class.java)) {
            return CardDownloadViewModel(DddUploadApi(), UserApi()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
