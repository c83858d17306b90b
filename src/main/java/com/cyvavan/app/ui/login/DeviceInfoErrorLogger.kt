package com.cyvavan.app.ui.login

import com.cyvavan.app.SlackErrorReporter
import ta.a_2

internal object DeviceInfoErrorLogger : (Throwable?) -> Unit {
  override fun invoke(throwable: Throwable?): Unit {
    SlackErrorReporter.reportThrowable(throwable!!)
    a_2.a.a("Send Device Info Error: " + throwable.localizedMessage)
  }
}
