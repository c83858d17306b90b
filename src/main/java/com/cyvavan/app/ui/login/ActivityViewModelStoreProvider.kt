/*
 * Returns the host activity's ViewModel store, so ViewModels kept there share the activity's
 * lifetime rather than the fragment's.
 */
package com.cyvavan.app.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke() = fragment.requireActivity().viewModelStore
}
