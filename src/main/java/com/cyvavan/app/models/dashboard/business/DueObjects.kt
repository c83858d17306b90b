/*
 * One string key paired with an int, used in several dashboard lists.
 */
package com.cyvavan.app.models.dashboard.business

data class DueObjects(val key: String, val value: Int)
