/*
 * Provides the registration ViewModel and its factory, both activity-scoped, so one component
 * hands out a single instance of each.
 */
package com.cyvavan.app.features.register.dependency

import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.register.api.repository.RegisterRepository
import com.cyvavan.app.features.register.ui.RegisterActivity
import com.cyvavan.app.features.register.ui.RegisterViewModel
import dagger.Module
import dagger.Provides

@Module
class RegisterModule {

    @ActivityScope
    @Provides
    fun viewModel(activity: RegisterActivity, factory: RegisterViewModel.Factory): RegisterViewModel {
        // ViewModelProvider returns the ViewModel already kept in the activity's store, for
        // example after rotation, and calls the factory only when none exists.
        return ViewModelProvider(activity, factory)[RegisterViewModel::class.java]
    }

    @ActivityScope
    @Provides
    fun viewModelFactory(registerRepository: RegisterRepository): RegisterViewModel.Factory {
        return RegisterViewModel.Factory(registerRepository)
    }
}
