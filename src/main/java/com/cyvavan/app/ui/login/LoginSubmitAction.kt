/*
 * Submits the entered credentials only when the activity result code is -1, Android's RESULT_OK;
 * all other results are ignored.
 */
package com.cyvavan.app.ui.login

import androidx.activity.result.ActivityResult

internal class LoginSubmitAction(private val fragment: LoginFragment) : (ActivityResult) -> Unit {
  override fun invoke(result: ActivityResult) {
    if (result.resultCode == -1) {
      // The email is trimmed, but the password is sent exactly as typed.
      fragment.submitLogin(
        mapOf(
          "email" to fragment.binding.etEmail.text.toString().trim(),
          "password" to fragment.binding.etPassword.text.toString()
        )
      )
    }
  }
}
