/*
 * Supplies CreationExtras for building a ViewModel. It returns the producer's result if there is
 * one, otherwise the owner's default extras, otherwise CreationExtras.Empty.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallbackProvider(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// A missing producer and a null result both fall through, and only then is ownerLazy
		// resolved.
		extrasProducer?.invoke()?.let { return it }
		val owner = ownerLazy.value
		return if (owner is HasDefaultViewModelProviderFactory)
			owner.defaultViewModelCreationExtras
		else CreationExtras.Empty
	}
}
