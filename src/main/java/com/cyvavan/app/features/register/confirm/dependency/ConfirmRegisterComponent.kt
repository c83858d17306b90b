/*
 * Activity-scoped Dagger component for the confirm-register screen. It depends on
 * ConfirmApiComponent for the repository. The activity and UserPreferences are bound when it is
 * created, so the module can read the hash from the activity and build the view model.
 */
package com.cyvavan.app.features.register.confirm.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.register.confirm.api.dependency.ConfirmApiComponent
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterActivity
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterViewModel
import dagger.BindsInstance
import dagger.Component
import app.preferences.UserPreferences

@ActivityScope
@Component(
    modules = [ConfirmRegisterModule::class],
    dependencies = [ConfirmApiComponent::class]
)
interface ConfirmRegisterComponent {

    val viewModel: ConfirmRegisterViewModel
    /**
     * Must be called on the activity so that its injected fields are filled from this component's
     * graph.
     */
    fun inject(confirmRegisterActivity: ConfirmRegisterActivity)

    @Component.Factory
    interface Factory {

        fun create(
            confirmApiComponent: ConfirmApiComponent,
            @BindsInstance registerActivity: ConfirmRegisterActivity,
            @BindsInstance userPreferences: UserPreferences
        ): ConfirmRegisterComponent

    }

}
