/*
 * Holds the start and limit values for the page after the current one.
 */
package com.cyvavan.app.models.download

class NextPage(
    val start: Int,
    val limit: Int
)
