package com.cyvavan.app.ui.login

import model.SocialPlatform

sealed class LoginState(
  /** The platform this state refers to, or null when none is known. */
  val platform: SocialPlatform?
) {
  class ErrorState(val errorText: String?, platform: SocialPlatform?) : LoginState(platform)

  class UserDataState(val userData: String?, platform: SocialPlatform) : LoginState(platform)

  class AuthenticatedState(val apiKey: String?, val userId: String?, platform: SocialPlatform?) :
    LoginState(platform)
}
