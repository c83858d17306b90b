/*
 * Supplies the profile screen's bindings, choosing the data and destination implementations from
 * the role, account type and subscription state in UserPreferences. The ViewModel binding pulls
 * the factory, and the factory pulls both providers, so the role-based choices are made when the
 * ViewModel is first resolved. Every binding here is FragmentScope, so each is built at most once
 * per component. Roles or account types with no matching provider throw instead of returning a
 * fallback.
 */
package com.cyvavan.app.features.profile.dependency

import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.dependency.scopes.FragmentScope
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.features.profile.ProfileFragment
import com.cyvavan.app.features.profile.ProfileViewModel
import com.cyvavan.app.features.profile.api.ProfileDataProvider
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider
import com.cyvavan.app.features.profile.api.impl.CompanyDriverProfileDestinationProvider
import com.cyvavan.app.features.profile.api.impl.CompanyProfileDataProvider
import com.cyvavan.app.features.profile.api.impl.CompanyUserProfileDestinationProvider
import com.cyvavan.app.features.profile.api.impl.DriverProfileDataProvider
import com.cyvavan.app.features.profile.api.impl.WlCompanyProfileDestinationProvider
import com.cyvavan.app.features.profile.api.impl.WlDemoDriverProfileDestinationProvider
import com.cyvavan.app.features.profile.api.impl.WlDriverProfileDestinationProvider
import com.cyvavan.app.features.profile.list.ProfileAdapter
import dagger.Module
import dagger.Provides
import logging.LogTree
import app.preferences.UserPreferences

@Module
class ProfileModule {

    @Provides
    @FragmentScope
    internal fun profileViewModel(
        fragment: ProfileFragment,
        factory: ProfileViewModel.Factory
    ): ProfileViewModel {
        // ViewModelProvider returns the ProfileViewModel already held in the fragment's
        // ViewModelStore if there is one, and only otherwise asks the factory to create it. The
        // instance therefore outlives a configuration change, even though this binding is rebuilt
        // with each new component.
        return ViewModelProvider(fragment, factory).get(ProfileViewModel::class.java)
    }

    @Provides
    @FragmentScope
    internal fun profileDataProvider(userPreferences: UserPreferences): ProfileDataProvider {
        // DRIVER gets the driver data source, and USER and ADMIN share the company one. Any other
        // role, such as KIOSK or UNKNOWN, throws when Dagger first builds this binding.
        return when (userPreferences.getUserRole()) {
            UserPreferences.UserRole.DRIVER -> DriverProfileDataProvider(userPreferences)
            UserPreferences.UserRole.USER,
            UserPreferences.UserRole.ADMIN -> CompanyProfileDataProvider(userPreferences)
            else -> throw IllegalArgumentException("Invalid role provided for ProfileFragment")
        }
    }

    @Provides
    @FragmentScope
    internal fun profileDestinationProvider(
        userPreferences: UserPreferences
    ): ProfileDestinationProvider {
        LogTree.log(
            "UserType = ${userPreferences.getUserType()}, UserRole = ${userPreferences.getUserRole()}"
        )

        // Account type is checked first. For PRIVATE the role is never read, only the subscription
        // state, so a PRIVATE account with an expired subscription gets
        // WlDemoDriverProfileDestinationProvider.
        return when (userPreferences.getUserType()) {
            UserPreferences.AccountType.PRIVATE -> {
                if (userPreferences.isSubscriptionExpired()) {
                    WlDemoDriverProfileDestinationProvider()
                } else {
                    WlDriverProfileDestinationProvider()
                }
            }
            UserPreferences.AccountType.BUSINESS -> {
                // This when has no else branch, so as an expression it must name every role, and
                // adding a value to UserRole stops compilation until it is handled here. For
                // example, BUSINESS with DRIVER yields CompanyDriverProfileDestinationProvider.
                when (userPreferences.getUserRole()) {
                    UserPreferences.UserRole.ADMIN -> WlCompanyProfileDestinationProvider()
                    UserPreferences.UserRole.USER -> CompanyUserProfileDestinationProvider()
                    UserPreferences.UserRole.DRIVER -> CompanyDriverProfileDestinationProvider()
                    // KIOSK fails with IllegalStateException, while the other rejected cases in
                    // this method and in profileDataProvider use IllegalArgumentException.
                    UserPreferences.UserRole.KIOSK -> throw IllegalStateException(
                        "Kiosk role cannot open ProfileFragment"
                    )
                    UserPreferences.UserRole.UNKNOWN -> throw IllegalArgumentException(
                        "Invalid role provided for ProfileFragment"
                    )
                }
            }
            else -> throw IllegalArgumentException("Invalid role provided for ProfileFragment")
        }
    }

    @Provides
    @FragmentScope
    internal fun paymentsRouter(userPreferences: UserPreferences): PaymentsRouter {
        return PaymentsRouter(userPreferences)
    }

    @Provides
    @FragmentScope
    internal fun profileAdapter(): ProfileAdapter {
        return ProfileAdapter()
    }

    @Provides
    @FragmentScope
    internal fun profileViewModelFactory(
        profileDataProvider: ProfileDataProvider,
        profileDestinationProvider: ProfileDestinationProvider
    ): ProfileViewModel.Factory {
        // The factory is the only route by which the two role-based providers reach the ViewModel.
        return ProfileViewModel.Factory(
            profileDataProvider = profileDataProvider,
            profileDestinationProvider = profileDestinationProvider
        )
    }
}
