/*
 * Callback that receives the new open state as a Boolean.
 */
package app.keyboard

interface OpenStateListener {
    fun onOpenChanged(isOpen: Boolean)
}
