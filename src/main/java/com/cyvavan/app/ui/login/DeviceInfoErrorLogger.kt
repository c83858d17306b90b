/*
 * Reports a throwable, which must be non-null, to the error reporter and then logs its localized
 * message at debug level.
 */
package com.cyvavan.app.ui.login

import com.cyvavan.app.SlackErrorReporter
import timber.log.Timber

internal object DeviceInfoErrorLogger : (Throwable?) -> Unit {
  override fun invoke(throwable: Throwable?): Unit {
    SlackErrorReporter.reportThrowable(throwable!!)
    Timber.d("Send Device Info Error: " + throwable.localizedMessage)
  }
}
