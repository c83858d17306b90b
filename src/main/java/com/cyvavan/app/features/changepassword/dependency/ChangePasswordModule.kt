/*
 * Wires the screen's objects: the provider feeds the view model factory, which produces the view
 * model, alongside the list adapter and its decoration manager. Each binding is ActivityScope, so
 * every component instance holds one copy.
 */
package com.cyvavan.app.features.changepassword.dependency

import androidx.lifecycle.ViewModelProviders
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.changepassword.ChangePasswordActivity
import com.cyvavan.app.features.changepassword.ChangePasswordViewModel
import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider
import com.cyvavan.app.features.changepassword.list.ChangePasswordAdapter
import com.cyvavan.app.features.changepassword.list.ChangePasswordAdapter.ViewType
import com.cyvavan.app.features.changepassword.list.decorations.ButtonDecorationDelegate
import com.cyvavan.app.features.changepassword.list.decorations.TitleDecorationDelegate
import dagger.Module
import dagger.Provides

/**
 * `Module` definition
 */
@Module
class ChangePasswordModule {

  @ActivityScope
  @Provides
  internal fun factory(provider: IChangePasswordProvider): ChangePasswordViewModel.Factory {
    return ChangePasswordViewModel.Factory(provider)
  }

  @ActivityScope
  @Provides
  internal fun viewModel(
    factory: ChangePasswordViewModel.Factory,
    activity: ChangePasswordActivity,
  ): ChangePasswordViewModel {
    // ViewModelProviders returns the view model already stored for this activity, for example
    // after a rotation, so the factory runs only when none exists yet.
    return ViewModelProviders.of(activity, factory)[ChangePasswordViewModel::class.java]
  }

  @ActivityScope
  @Provides
  internal fun adapter(): ChangePasswordAdapter {
    return ChangePasswordAdapter()
  }

  @ActivityScope
  @Provides
  internal fun itemDecorationManager(): ItemDecorationManager {
    return ItemDecorationManager().apply {
      addDelegate(ViewType.BUTTON_TYPE, ButtonDecorationDelegate())
      // Decoration delegates are keyed by the adapter's ViewType constants and must use the same
      // numbers as ChangePasswordAdapter; password rows get no decoration delegate here.
      addDelegate(ViewType.TITLE_TYPE, TitleDecorationDelegate())
    }
  }
}
