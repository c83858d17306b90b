package com.cyvavan.app.ui.login

import auth.AuthPlatform

sealed class LoginState(
  /** The platform this state refers to, or null when none is known. */
  val platform: AuthPlatform?
) {
  class ErrorState(val errorText: String?, platform: AuthPlatform?) : LoginState(platform)

  class UserDataState(val userData: String?, platform: AuthPlatform) : LoginState(platform)

  class AuthenticatedState(val apiKey: String?, val userId: String?, platform: AuthPlatform?) :
    LoginState(platform)
}
