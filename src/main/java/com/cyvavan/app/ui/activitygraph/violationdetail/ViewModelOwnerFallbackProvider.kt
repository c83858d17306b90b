/*
 * Returns whatever ownerProducer yields, calling it afresh on every invocation without caching.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerFallbackProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
	() -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
