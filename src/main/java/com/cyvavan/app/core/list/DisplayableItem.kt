/*
 * Marker for displayable list items, carrying Differable's id and hash.
 */
package com.cyvavan.app.core.list

interface DisplayableItem : Differable
