/*
 * Supplies the bindings behind DeleteAccountApiComponent. Retrofit generates a
 * DeleteAccountService, and a DeleteAccountProvider is built from that service and
 * UserPreferences. Each of the two is held once per FeatureScope component, so every request for
 * the provider within one component returns the same object.
 */
package com.cyvavan.app.features.deleteaccount.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.deleteaccount.api.providers.DeleteAccountProvider
import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider
import com.cyvavan.app.features.deleteaccount.api.services.DeleteAccountService
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences
import retrofit2.Retrofit

@Module
class DeleteAccountApiModule {

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    @Provides
    @FeatureScope
    internal fun provider(
        service: DeleteAccountService,
        userPreferences: UserPreferences
    ): IDeleteAccountProvider = DeleteAccountProvider(
        service = service,
        userPreferences = userPreferences
    )

    /**
     * Retrofit creates an implementation of the annotated interface at runtime. The scope keeps
     * one instance per component rather than creating a new one for each injection.
     */
    @Provides
    @FeatureScope
    internal fun service(retrofit: Retrofit): DeleteAccountService =
        retrofit.create(DeleteAccountService::class.java)
}
