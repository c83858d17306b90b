package app.keyboard

/** Releasable resource */
interface Releasable {
    fun release()
}
