package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.fragment.app.V_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFallbackProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore =
		V_2.a(ownerLazy).viewModelStore
}
