/*
 * Wraps a function as a LiveData Observer that passes each new value to it; two wrappers are
 * equal, and hash alike, when they wrap the same function.
 */
package com.cyvavan.app.features.register.ui

import androidx.lifecycle.Observer

internal class RegisterViewModelSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is RegisterViewModelSamAndroidxLifecycleObserverClosure0 && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
