/*
 * Supplies the info screen's dependencies as one chain: the Retrofit instance yields
 * ContactInfoService, which feeds ContactInfoRepository, which together with UserPreferences
 * builds InfoViewModel.Factory, from which the activity's InfoViewModel is obtained. Every
 * provider is ActivityScope, so within one component instance each type is created once and then
 * reused.
 */
package com.cyvavan.app.features.info.dependency

import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.info.InfoViewModel
import com.cyvavan.app.features.info.api.ContactInfoRepository
import com.cyvavan.app.features.info.api.ContactInfoService
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences
import retrofit2.Retrofit

@Module
class InfoModule {

    @ActivityScope
    @Provides
    fun viewModelFactory(
        contactInfoRepository: ContactInfoRepository,
        userPreferences: UserPreferences
    ) =
        InfoViewModel.Factory(contactInfoRepository, userPreferences)

    /**
     * ViewModelProvider returns the view model already stored for this activity if there is one,
     * so the factory runs only on first creation and the view model outlives configuration
     * changes.
     */
    @ActivityScope
    @Provides
    fun viewModel(activity: InfoActivity, factory: InfoViewModel.Factory): InfoViewModel =
        ViewModelProvider(activity, factory).get(InfoViewModel::class.java)

    /**
     * Relies on the Retrofit instance from NetworkComponent2 being able to return Deferred results,
     * as the service methods require.
     */
    @ActivityScope
    @Provides
    internal fun contactInfoService(coroutineRetrofit: Retrofit): ContactInfoService =
        coroutineRetrofit.create(ContactInfoService::class.java)

    @ActivityScope
    @Provides
    internal fun contactInfoRepository(contactInfoService: ContactInfoService): ContactInfoRepository =
        ContactInfoRepository(contactInfoService)
}
