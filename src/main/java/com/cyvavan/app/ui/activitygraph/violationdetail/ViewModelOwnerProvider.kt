/*
 * Passes each request straight through to ownerProducer and returns its result. Nothing is stored
 * here.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
	() -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
