/*
 * Groups the listed driver files with a next string and a pagination object.
 */
package com.cyvavan.app.models.download

import java.util.ArrayList

class DriverFilesResponse(
    val files: List<DriverFile>,
    val next: String,
    val navigationObj: PaginationObject
)
