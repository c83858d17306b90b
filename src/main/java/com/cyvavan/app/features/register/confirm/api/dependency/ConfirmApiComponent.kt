package com.cyvavan.app.features.register.confirm.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository
import dagger.Component
import app.di.NetworkComponent2

/**
 * Feature-scoped graph that takes its Retrofit instance from NetworkComponent2 rather than building
 * its own.
 */
@FeatureScope
@Component(
  dependencies = [
    NetworkComponent2::class
  ],
  modules = [
    ConfirmApiModule::class
  ])
interface ConfirmApiComponent {

  val confirmRepository: ConfirmRepository

  /**
   * The factory requires the NetworkComponent2, so this component cannot be created without it.
   */
  @Component.Factory
  fun interface Factory {

    fun create(networkComponent: NetworkComponent2): ConfirmApiComponent

  }

}
