package app.keyboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Finds the views of an activity that the keyboard listeners watch.
 */
internal object ActivityViews {

    /** The root of the activity's own content (the first child of android.R.id.content). */
    fun rootOf(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
