/*
 * Holds the following page's values; a null next means none was supplied.
 */
package com.cyvavan.app.models.download

class PaginationObject(
    val next: NextPage?
)
