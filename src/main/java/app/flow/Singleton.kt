/*
 * Declares one shared object instance with no members or state.
 */
package app.flow

object Singleton
