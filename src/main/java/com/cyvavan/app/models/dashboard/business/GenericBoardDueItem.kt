/*
 * Names one group of due entries, each a DueObjects key and value.
 */
package com.cyvavan.app.models.dashboard.business

data class GenericBoardDueItem(val name: String, val items: List<DueObjects>)
