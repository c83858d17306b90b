/*
 * Activity-level Dagger component that injects ChangePasswordActivity. It takes the provider from
 * ChangePasswordApiComponent through that component's changePasswordProcess property.
 */
package com.cyvavan.app.features.changepassword.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.changepassword.ChangePasswordActivity
import com.cyvavan.app.features.changepassword.api.dependency.ChangePasswordApiComponent
import dagger.BindsInstance
import dagger.Component

/**
 * `Component` definition
 */
@ActivityScope
@Component(
  dependencies = [ChangePasswordApiComponent::class],
  modules = [ChangePasswordModule::class],
)
interface ChangePasswordComponent {

  /**
   * Fills the activity's injected members; the factory binds the same activity instance, which
   * ChangePasswordModule needs in order to obtain the view model.
   */
  fun inject(activity: ChangePasswordActivity)

  // region Factory

  @Component.Factory
  interface Factory {

    /**
     * Provide dependencies [ChangePasswordApiComponent] and [Activity] to create [ChangePasswordComponent]
     */
    fun create(
      changePasswordApiComponent: ChangePasswordApiComponent,
      @BindsInstance activity: ChangePasswordActivity,
    ): ChangePasswordComponent
  }

  // endregion
}
