package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the live data for [owner]'s lifecycle and hands every value, null included, to [block].
 */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, block: (T?) -> Unit) {
    observe(owner) { value -> block(value) }
}
