/*
 * Implements IDeleteAccountProvider over DeleteAccountService and UserPreferences. Deletion posts
 * the password with the stored API key, awaits the deferred Retrofit response and converts it into
 * the app's Response/Failure pair, using an UNEXPECTED failure as the fallback. The account type
 * comes from the stored role label. The class keeps no state beyond its two injected
 * collaborators.
 */
package com.cyvavan.app.features.deleteaccount.api.providers

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.deleteaccount.api.services.DeleteAccountService
import com.cyvavan.app.features.deleteaccount.models.DeleteAccountResponse
import app.preferences.UserPreferences
import kotlin.coroutines.cancellation.CancellationException

class DeleteAccountProvider(
    private val service: DeleteAccountService,
    private val userPreferences: UserPreferences,
) : IDeleteAccountProvider {

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    override suspend fun deleteAccount(password: String): Response<DeleteAccountResponse, Failure> =
        try {
            // Any thrown network or conversion error is caught below and turned into a failure
            // response; cancellation is rethrown so the calling coroutine stops.
            service
                .delete(payload = DeleteAccountService.Payload(password), key = userPreferences.getApiKey())
                .await()
                .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (error: Throwable) {
            // Cancellation must propagate; if it were caught here, a cancelled call would come
            // back as an ordinary failure result and the coroutine would carry on.
            if (error is CancellationException) throw error
            // Any other error has no body, so the result carries null data plus the failure
            // derived from the throwable.
            Response(null, error.getFailure())
        }

    /**
     * Maps the stored role: "driver" gives DRIVER, while "company" and every other value,
     * including an unrecognised label, give ADMIN.
     */
    override fun getAccountType(): IDeleteAccountProvider.AccountType =
        when (userPreferences.getRoleLabel()) {
            "driver" -> IDeleteAccountProvider.AccountType.DRIVER
            "company" -> IDeleteAccountProvider.AccountType.ADMIN
            else -> IDeleteAccountProvider.AccountType.ADMIN
        }
}
