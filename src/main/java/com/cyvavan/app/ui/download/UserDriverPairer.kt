/*
 * Function object that pairs each UserStatusObjectResponse with the single Driver given at
 * construction and returns both as a Pair.
 */
package com.cyvavan.app.ui.download

import com.cyvavan.app.models.upload.Driver
import com.cyvavan.app.models.user.UserStatusObjectResponse

internal class UserDriverPairer(private val driver: Driver) : (UserStatusObjectResponse) -> Pair<UserStatusObjectResponse, Driver> {
    override fun invoke(it: UserStatusObjectResponse) = Pair(it, driver)

}
