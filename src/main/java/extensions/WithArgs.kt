package extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Sets [args] as the fragment's arguments and returns the fragment, for building pages in one
 * expression.
 */
fun <T : Fragment> T.withArgs(vararg args: Pair<String, Any?>): T {
    arguments = bundleOf(*args)
    return this
}
