package com.cyvavan.app.core

/**
 * A value that should be acted on once, such as a message or a navigation, sent through LiveData
 * that re-delivers its last value to every new observer.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /** The content the first time it is read, null on every later read. */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
