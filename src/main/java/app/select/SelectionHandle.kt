/*
 * Lets a clause claim a selection through a Boolean trySelect, then deliver its result via
 * completeSelect.
 */
package app.select

import kotlin.coroutines.CoroutineContext

public interface SelectionHandle<in R> {

    public fun trySelect(clauseObject: Any, result: Any?): Boolean

    public fun completeSelect(internalResult: Any?)

    public val context: CoroutineContext
}
