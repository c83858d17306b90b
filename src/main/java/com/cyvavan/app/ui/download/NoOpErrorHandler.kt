/*
 * Error callback that ignores every Throwable passed to it.
 */
package com.cyvavan.app.ui.download

internal object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }

}
