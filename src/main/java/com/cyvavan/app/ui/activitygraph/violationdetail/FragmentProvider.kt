/*
 * Hands back the same fragment it was built with on every call.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
