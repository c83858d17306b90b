/*
 * Inflates a layout with this group as parent, unattached by default as RecyclerView requires.
 */
package calendar2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate2(layoutId: Int, attachedToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachedToRoot)
}
