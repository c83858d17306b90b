/*
 * Checks a whole string against Android's built-in email address pattern.
 */
package app.core

import android.util.Patterns

object EmailValidator {
	fun isValidEmail(email: String): Boolean {
		val EMAIL_PATTERN = Patterns.EMAIL_ADDRESS
		return EMAIL_PATTERN
			.matcher(email)
			.matches()
	}
}
