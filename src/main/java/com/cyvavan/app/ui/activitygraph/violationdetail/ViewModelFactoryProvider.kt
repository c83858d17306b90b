/*
 * Picks the ViewModelProvider.Factory to use. It takes the owner's default factory when the owner
 * offers one, and otherwise the fragment's own default factory.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
	private val fragment: Fragment,
	private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// Reading ownerLazy.value here resolves the owner only when the factory is actually
		// requested.
		return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
			?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
