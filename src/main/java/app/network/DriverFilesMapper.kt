/*
 * Pairs a file-list response with whether another page exists. The flag is true exactly when
 * navigationObj.next is non-null.
 */
package app.network

import com.cyvavan.app.models.download.DriverFilesResponse

internal object DriverFilesMapper : (DriverFilesResponse) -> Pair<DriverFilesResponse, Boolean> {
    override fun invoke(response: DriverFilesResponse): Pair<DriverFilesResponse, Boolean> {
        return Pair(response, response.navigationObj.next != null)
    }
}
