/*
 * Wires MyProfileActivity's dependencies. UserPreferences selects one destination provider; that
 * provider feeds the ViewModel factory, and the factory feeds ViewModelProvider. The adapter and
 * the decoration manager are built separately but rely on the same view-type constant. Every
 * binding is ActivityScope, so each exists once per component instance.
 */
package com.cyvavan.app.features.myprofile.dependency

import androidx.lifecycle.ViewModelProvider
import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.myprofile.MyProfileActivity
import com.cyvavan.app.features.myprofile.MyProfileViewModel
import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.api.impl.CompanyDriverMyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.api.impl.CompanyMyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.api.impl.CompanyUserMyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.api.impl.DriverMyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.list.MyProfileAdapter
import com.cyvavan.app.features.myprofile.list.decorations.DeleteProfileDecorationDelegate
import dagger.Module
import dagger.Provides

@Module
internal class MyProfileModule {

    @ActivityScope
    @Provides
    internal fun viewModel(activity: MyProfileActivity, factory: MyProfileViewModel.Factory): MyProfileViewModel {
        // ViewModelProvider returns the instance already held in the activity's ViewModelStore
        // when there is one, so the factory only runs on first creation. The ViewModel therefore
        // survives configuration changes, even though the component and this provider are rebuilt.
        return ViewModelProvider(activity, factory)[MyProfileViewModel::class.java]
    }

    @ActivityScope
    @Provides
    internal fun destinationProvider(userPreferences: UserPreferences): MyProfileDestinationProvider {
        // The account type is read first and the role only for BUSINESS accounts. For example,
        // PRIVATE with role ADMIN still yields DriverMyProfileDestinationProvider. Any other type,
        // or a BUSINESS role other than DRIVER, ADMIN or USER, throws IllegalArgumentException
        // while the graph is being built.
        return when (userPreferences.getUserType()) {
            UserPreferences.AccountType.PRIVATE -> DriverMyProfileDestinationProvider()
            UserPreferences.AccountType.BUSINESS -> {
                when (userPreferences.getUserRole()) {
                    UserPreferences.UserRole.DRIVER -> CompanyDriverMyProfileDestinationProvider()
                    UserPreferences.UserRole.ADMIN -> CompanyMyProfileDestinationProvider()
                    UserPreferences.UserRole.USER -> CompanyUserMyProfileDestinationProvider()
                    else -> throw IllegalArgumentException("MyProfileActivity started without valid role, can't find destination provider for role - ${userPreferences.getUserRole()}")
                }
            }
            else -> throw IllegalArgumentException("MyProfileActivity started without valid role, can't find destination provider for role - ${userPreferences.getUserRole()}")
        }
    }

    @ActivityScope
    @Provides
    internal fun factory(myProfileDestinationProvider: MyProfileDestinationProvider): MyProfileViewModel.Factory {
        return MyProfileViewModel.Factory(myProfileDestinationProvider)
    }

    @Provides
    @ActivityScope
    internal fun adapter(): MyProfileAdapter {
        return MyProfileAdapter()
    }

    @ActivityScope
    @Provides
    internal fun itemDecorationManager(): ItemDecorationManager {
        // Registers the top-spacing delegate under DELETE_PROFILE_TYPE. This key must equal the
        // view type MyProfileAdapter assigns to DeleteProfileDelegate, or the delete row gets no
        // extra offset.
        return ItemDecorationManager().apply {
            addDelegate(MyProfileAdapter.ViewType.DELETE_PROFILE_TYPE, DeleteProfileDecorationDelegate())
        }
    }
}
