/*
 * Returns the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has none.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
	override fun invoke(): Bundle {
		val fragment = fragment
		return checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
	}
}
