/*
 * Wraps a user id kept as a string; equality compares by value.
 */
package com.cyvavan.app.models.user

data class UserId(val id: String)
