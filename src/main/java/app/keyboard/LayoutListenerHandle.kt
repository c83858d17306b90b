/*
 * Holds an activity and a global layout listener through weak references so the handle does not
 * keep either alive. Release detaches the listener from the activity root's view tree observer.
 */
package app.keyboard

import android.app.Activity
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.lang.ref.WeakReference

/**
 * Helper class for storing a [OnGlobalLayoutListener].
 *
 * Must release all instances appropriately using [Releasable.release].
 */
internal class LayoutListenerHandle(
    activity: Activity,
    globalLayoutListener: OnGlobalLayoutListener
) : Releasable {
    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(globalLayoutListener)

    override fun release() {
        activityRef.get()?.let { activity ->
            listenerRef.get()?.let { listener ->
                ActivityViews.rootOf(activity).viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }

        // Once both references are cleared, any later release call does nothing.
        activityRef.clear()
        listenerRef.clear()
    }
}
