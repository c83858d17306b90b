/*
 * Error callback whose empty body discards every Throwable it receives.
 */
package com.cyvavan.app.ui.download

internal object ThrowableDiscarder : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }

}
