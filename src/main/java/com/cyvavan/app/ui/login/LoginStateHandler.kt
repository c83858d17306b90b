/*
 * Dispatches login states: an authenticated state signs its platform out in the host activity,
 * then passes the key and user id to the fragment; an error state is reported and shown; all other
 * states are ignored.
 */
package com.cyvavan.app.ui.login

import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter

internal class LoginStateHandler(private val fragment: LoginFragment) : suspend (LoginState) -> Unit {
  override suspend fun invoke(state: LoginState) {
    if (state is LoginState.AuthenticatedState) {
      // The cast assumes the fragment is hosted by LoginActivity; any other host fails here.
      with(fragment.requireActivity() as LoginActivity) {
        signOutPlatform(state.platform)
      }
      fragment.onAuthenticated(state.apiKey, state.userId)
    } else if (state is LoginState.ErrorState) {
      val platformName =
        if (state.platform?.displayName == null) "" else "${state.platform?.displayName}: "
      // A supplied error text is used unchanged; otherwise a known platform name prefixes the
      // generic message, so "Name: " comes before it, and without a name the message is used
      // alone.
      val text = state.errorText ?: platformName + fragment.getString(R.string.error_unknownError)
      SlackErrorReporter.reportErrorMessage(text)
      fragment.showError(text)
    }
  }
}
