package com.cyvavan.app.ui.login

import sa.b_2

internal class LoginSubmitAction(private val fragment: LoginFragment) : (b_2<LoginFragment>) -> Unit {
  override fun invoke(result: b_2<LoginFragment>) {
    if (result.a() == -1) {
      fragment.submitLogin(
        mapOf(
          "email" to fragment.binding.emailInput.text.toString().trim(),
          "password" to fragment.binding.passwordInput.text.toString()
        )
      )
    }
  }
}
