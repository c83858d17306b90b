package app.core

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that computes its value once on first read
 * and then keeps that value for further reads
 */
internal class LazyProperty<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    private var cachedValue: Any? = UninitializedMarker

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (cachedValue === UninitializedMarker)
            cachedValue = initializer(thisRef, property)
        @Suppress("UNCHECKED_CAST")
        return cachedValue as V
    }

    // the initializer may return null, so null cannot mark a value not computed yet
    private object UninitializedMarker
}
