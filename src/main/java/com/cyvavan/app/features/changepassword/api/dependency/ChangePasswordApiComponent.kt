/*
 * Dagger component that builds the change-password network layer and exposes it as an
 * IChangePasswordProvider for other components to depend on.
 */
package com.cyvavan.app.features.changepassword.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider
import dagger.BindsInstance
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences

/**
 * Its factory takes NetworkComponent2 as a component dependency and binds UserPreferences directly
 * as an instance; FeatureScope bindings exist once per created component.
 */
@FeatureScope
@Component(modules = [ChangePasswordApiModule::class], dependencies = [NetworkComponent2::class])
interface ChangePasswordApiComponent {

  // region API

  val changePasswordProcess: IChangePasswordProvider

  // endregion

  // region Factory

  @Component.Factory
  interface Factory {

    /**
     * Provide dependencies to create [ChangePasswordApiComponent]
     */
    fun create(
      networkComponent: NetworkComponent2,
      @BindsInstance userPreferences: UserPreferences,
    ): ChangePasswordApiComponent
  }

  // endregion
}
