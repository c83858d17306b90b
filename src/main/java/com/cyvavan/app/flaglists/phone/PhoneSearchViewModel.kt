/*
 * Holds the search text as read-only LiveData that starts empty; updateQuery stores null as an
 * empty string, so observers never get null.
 */
package com.cyvavan.app.flaglists.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PhoneSearchViewModel : ViewModel() {
    private val mutableQuery = MutableLiveData("")
    val query: LiveData<String> = mutableQuery

    fun updateQuery(query: String?) {
        with (mutableQuery) {
            value = query ?: ""
        }
    }
}
