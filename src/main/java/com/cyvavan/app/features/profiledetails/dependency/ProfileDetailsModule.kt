/*
 * Dagger module for the profile details screen: it builds the list adapter, a decoration manager
 * keyed by the adapter's view types, and the ViewModel, each scoped to the activity.
 */
package com.cyvavan.app.features.profiledetails.dependency

import androidx.lifecycle.ViewModelProviders
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.profiledetails.ProfileDetailsActivity
import com.cyvavan.app.features.profiledetails.ProfileDetailsViewModel
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider
import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter
import com.cyvavan.app.features.profiledetails.list.decorations.ButtonDecorationDelegate
import com.cyvavan.app.features.profiledetails.list.decorations.TitleDecorationDelegate
import dagger.Module
import dagger.Provides

@Module
class ProfileDetailsModule {

    @ActivityScope
    @Provides
    internal fun adapter() = ProfileDetailsAdapter()

    /**
     * The countries list is matched by type, so it receives the List<Pair<String, String>> bound
     * as languages in the component factory.
     */
    @ActivityScope
    @Provides
    internal fun factory(
        provider: IProfileDetailsProvider,
        countries: List<Pair<String, String>>
    ): ProfileDetailsViewModel.Factory = ProfileDetailsViewModel.Factory(provider, countries)

    @ActivityScope
    @Provides
    internal fun itemDecorationManager() = ItemDecorationManager().apply {
        // Decoration delegates are registered under the same view-type constants the adapter uses,
        // so spacing follows each row's type.
        addDelegate(ProfileDetailsAdapter.ViewType.TITLE_TYPE, TitleDecorationDelegate())
        addDelegate(ProfileDetailsAdapter.ViewType.BUTTON_TYPE, ButtonDecorationDelegate())
    }

    /**
     * ViewModelProviders returns the activity's retained ViewModel when one exists, so the factory
     * only runs when there is none yet.
     */
    @ActivityScope
    @Provides
    internal fun viewModel(
        activity: ProfileDetailsActivity,
        factory: ProfileDetailsViewModel.Factory
    ): ProfileDetailsViewModel = ViewModelProviders.of(activity, factory).get(ProfileDetailsViewModel::class.java)
}
