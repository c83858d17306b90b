/*
 * Activity-level Dagger component for the delete-account screen. It depends on
 * DeleteAccountApiComponent for the provider and binds the activity itself. Together with
 * DeleteAccountModule it fills the activity's injected fields through inject. The API component
 * therefore has to be built first and passed to the factory.
 */
package com.cyvavan.app.features.deleteaccount.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.deleteaccount.DeleteAccountActivity
import com.cyvavan.app.features.deleteaccount.api.dependency.DeleteAccountApiComponent
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    dependencies = [DeleteAccountApiComponent::class],
    modules = [DeleteAccountModule::class]
)
interface DeleteAccountComponent {

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    fun inject(activity: DeleteAccountActivity)

    //----------------------------------------------------------------------------------------------
    // Classes
    //----------------------------------------------------------------------------------------------

    @Component.Factory
    interface Factory {
        // The activity is bound as an instance so that DeleteAccountModule can obtain a view model
        // scoped to it.
        fun create(
            deleteAccountApiComponent: DeleteAccountApiComponent,
            @BindsInstance activity: DeleteAccountActivity
        ): DeleteAccountComponent
    }
}
