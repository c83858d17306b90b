/*
 * Carries an authorization reply: status, key and the wrapped user id.
 */
package com.cyvavan.app.models.user

class UserAuthorizeResponse(val status: String, val key: String, val user: UserId)
