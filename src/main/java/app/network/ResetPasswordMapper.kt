/*
 * Reduces a password-reset response to its status string, for UserApi.resetPassword2.
 */
package app.network

import com.cyvavan.app.models.user.ResetPasswordResponse

internal object ResetPasswordMapper : (ResetPasswordResponse) -> String {
    override fun invoke(response: ResetPasswordResponse): String {
        return response.status
    }
}
