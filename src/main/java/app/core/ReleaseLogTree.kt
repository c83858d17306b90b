/*
 * A Timber tree that forwards only warnings, errors and asserts to Logcat. It splits long messages
 * into pieces that fit within the length limit.
 */
package app.core

import android.util.Log
import timber.log.Timber

class ReleaseLogTree : Timber.Tree() {

	override fun isLoggable(tag: String?, priority: Int): Boolean {
		return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
	}

	override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

		if (message.length < MAX_LOG_LENGTH) {
			if (priority == Log.ASSERT)
				Log.wtf(tag, message)
			else
				Log.println(priority, tag, message)
			return
		}

		// Split by line, then ensure each line can fit into Log's maximum length.
		var i = 0
		val length = message.length
		// Each pass handles one line: it writes pieces of at most 4000 characters up to the next
		// newline, then i++ skips the newline itself. A 9000-character line yields pieces of 4000,
		// 4000 and 1000.
		while (i < length) {
			var newline = message.indexOf('\n', i)
			newline = if (newline != -1) newline else length
			do {
				val end = Math.min(newline, i + MAX_LOG_LENGTH)
				val part = message.substring(i, end)
				if (priority == Log.ASSERT) {
					Log.wtf(tag, part)
				} else {
					Log.println(priority, tag, part)
				}
				i = end
			} while (i < newline)
			i++
		}
	}

	companion object {
		private const val MAX_LOG_LENGTH = 4000
	}
}
