/*
 * Wraps the user status details in a single data field.
 */
package com.cyvavan.app.models.user

class UserStatusObjectResponse(val data: UserStatusResponse)
