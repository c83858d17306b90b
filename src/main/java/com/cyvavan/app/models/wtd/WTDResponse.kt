/*
 * Carries a list of weeks, optional pagination data and a lookbehind count.
 */
package com.cyvavan.app.models.wtd

import com.cyvavan.app.models.download.PaginationObject

data class WTDResponse(
    val weeks: List<WTDWeek>,
    val navigationObj: PaginationObject?,
    val lookbehind: Int
)
