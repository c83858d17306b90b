/*
 * List-item contract exposing a Long id and an Int hash.
 */
package com.cyvavan.app.core.list

interface Differable {

    val itemId: Long
    val itemHash: Int
}
