/*
 * Default no-op handler for PaymentsViewModel.showErrorSnackBar.
 */
package com.cyvavan.app.features.payments.privatepayments

internal object PaymentsViewModelShowErrorSnackBarClosure : (String) -> Unit {

    // Ignores the message.
    override fun invoke(message: String) {}
}
