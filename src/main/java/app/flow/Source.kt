package app.flow

/**
 * Gives the object that does the actual work for this one.
 */
interface Source<out T> {
    fun source(): T
}
