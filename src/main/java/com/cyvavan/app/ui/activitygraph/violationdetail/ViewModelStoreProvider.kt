/*
 * Looks up the owner through ownerLazy on each call and returns that owner's viewModelStore.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore =
		ownerLazy.value.viewModelStore
}
