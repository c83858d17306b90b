package logging

import timber.log.Timber

/**
 * The app's log calls, written through Timber's planted trees.
 */
object LogTree {
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun error(message: String) = Timber.e(message)
}
