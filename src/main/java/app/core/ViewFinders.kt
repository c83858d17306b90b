/*
 * Provides a lazily resolved property delegate that finds a view by ID in a RecyclerView
 * ViewHolder's itemView and throws when the view is absent.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun viewNotFound(id: Int, desc: KProperty<*>): Nothing = throwViewNotFound(id, desc)

/**
 * Used as val label: TextView by findViewByIdDelegate(R.id.label) inside a ViewHolder.
 */
fun <V : View> findViewByIdDelegate(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
	createViewProperty<RecyclerView.ViewHolder, V>(id, itemViewFinder)

private val itemViewFinder: RecyclerView.ViewHolder.(Int) -> View?
	get() = { itemView.findViewById(it) }

private fun <T, V : View> createViewProperty(id: Int, finder: (T, Int) -> View?) =
	LazyProperty<T, V> { thisRef: T, desc: KProperty<*> -> finder(thisRef, id) as V? ?: viewNotFound(id, desc) }

private fun throwViewNotFound(id: Int, desc: KProperty<*>): Nothing
		= throw IllegalStateException("View ID $id for '${desc.name}' not found.")
