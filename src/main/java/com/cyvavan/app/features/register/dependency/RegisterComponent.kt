/*
 * Dagger component for the registration screen, scoped to the activity: it takes the API component
 * as a dependency, adds RegisterModule, and injects RegisterActivity.
 */
package com.cyvavan.app.features.register.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.register.api.dependency.RegisterApiComponent
import com.cyvavan.app.features.register.ui.RegisterActivity
import com.cyvavan.app.features.register.ui.RegisterViewModel
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    dependencies = [RegisterApiComponent::class],
    modules = [RegisterModule::class]
)
interface RegisterComponent {

    fun inject(registerActivity: RegisterActivity)

    val viewModel: RegisterViewModel

    @Component.Factory
    interface Factory {
        /**
         * The activity is bound as an instance so RegisterModule can use it as the ViewModel store
         * owner.
         */
        fun create(
            registerApiComponent: RegisterApiComponent,
            @BindsInstance registerActivity: RegisterActivity
            ): RegisterComponent
    }
}
