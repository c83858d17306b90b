/*
 * Error handler that discards every throwable it receives and has no other effect.
 */
package com.cyvavan.app.ui.login

internal object IgnoreErrorHandler : (Throwable) -> Unit {
  override fun invoke(@Suppress("UNUSED_PARAMETER") throwable: Throwable) = Unit
}
