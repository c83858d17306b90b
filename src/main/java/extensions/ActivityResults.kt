package extensions

import android.app.Activity

/**
 * True when an activity answered RESULT_OK.
 */
fun isSuccess(resultCode: Int): Boolean = resultCode == Activity.RESULT_OK
