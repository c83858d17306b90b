/*
 * Reduces a terms response to its html string, for UserApi.getTermsOfService2.
 */
package app.network

import com.cyvavan.app.models.user.TermsOfServiceResponse

internal object TermsOfServiceMapper : (TermsOfServiceResponse) -> String {
    override fun invoke(response: TermsOfServiceResponse): String {
        return response.html
    }
}
