/*
 * Pairs a fixed file name with the file content from a driver download response.
 */
package app.driverfiles

import com.cyvavan.app.models.download.DriverDDDDownloadResponse

class DownloadedFileMapper(private val fileName: String) : (DriverDDDDownloadResponse) -> Pair<String, String> {

	override operator fun invoke(downloadResponse: DriverDDDDownloadResponse) = Pair(fileName, downloadResponse.file)
}
