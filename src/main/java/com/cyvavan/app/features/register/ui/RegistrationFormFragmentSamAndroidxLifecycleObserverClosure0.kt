/*
 * Equality and hashing follow the wrapped function rather than the wrapper instance, so two
 * wrappers around one function count as the same observer to any code that compares them with
 * equals.
 */
package com.cyvavan.app.features.register.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function so it can be registered as a LiveData Observer.
internal class RegistrationFormFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can match; a plain
        // Observer is always unequal.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
