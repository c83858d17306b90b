/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each emitted value to that lambda.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(

	private val function: (Any?) -> Unit

) : Observer<Any?>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Equality and hash go by the wrapped function, so two wrappers of the same lambda compare
	 * equal.
	 */
	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) {
			getFunctionDelegate() == other.getFunctionDelegate()
		} else {
			false
		}
	}

	override fun hashCode() = getFunctionDelegate().hashCode()

	override fun onChanged(value: Any?) {
		function(value)
	}

}
