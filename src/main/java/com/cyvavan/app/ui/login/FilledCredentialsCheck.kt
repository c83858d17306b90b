/*
 * Requires visible text in the first value but accepts any character, even a single space, in the
 * second.
 */
package com.cyvavan.app.ui.login

internal object FilledCredentialsCheck : (Pair<CharSequence, CharSequence>) -> Boolean {
  override fun invoke(credentials: Pair<CharSequence, CharSequence>): Boolean = with(credentials) {
    first.isNotBlank() && second.isNotEmpty()
  }
}
