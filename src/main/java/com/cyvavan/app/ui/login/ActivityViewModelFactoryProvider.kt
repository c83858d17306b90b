/*
 * Returns the host activity's default ViewModel factory for creating ViewModels requested from the
 * fragment.
 */
package com.cyvavan.app.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
