/*
 * Provides the screen's activity-scoped objects. The hash comes from the link that opened the
 * activity. A view-model factory is built from that hash, the preferences and the repository. The
 * view model itself is obtained through ViewModelProvider with that factory.
 */
package com.cyvavan.app.features.register.confirm.dependency

import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterActivity
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterViewModel
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences

@Module
class ConfirmRegisterModule {

    /**
     * For a path like /a/b/xyz, segment index 2 is xyz. If the intent or its data is null, this
     * throws IllegalStateException. A path with fewer than three segments makes get throw
     * IndexOutOfBoundsException instead.
     */
    @ActivityScope
    @Provides
    fun hash(confirmRegisterActivity: ConfirmRegisterActivity) =
        confirmRegisterActivity.intent?.data?.pathSegments?.get(TOKEN_SEGMENT)
            ?: throw IllegalStateException(
                "Confirm Register Component is not called with correct " +
                        "arguments, Hash is missing."
            )

    /**
     * ViewModelProvider returns the view model already held for this activity, for example after
     * rotation, so the factory is used only when none exists yet.
     */
    @ActivityScope
    @Provides
    fun viewModel(
        activity: ConfirmRegisterActivity,
        factory: ConfirmRegisterViewModel.Factory
    ) = ViewModelProvider(activity, factory).get(ConfirmRegisterViewModel::class.java)

    @ActivityScope
    @Provides
    fun viewModelFactory(
        userPreferences: UserPreferences,
        confirmRepository: ConfirmRepository,
        hash: String
    ) = ConfirmRegisterViewModel.Factory(userPreferences, confirmRepository, hash)

    companion object {
        // Position of the hash among the path segments of the opening link
        private const val TOKEN_SEGMENT = 2
    }

}
