/*
 * Resolves an effect: Ready yields its value, Pending goes to source()'s transform.
 */
package app.flow

interface Transformer<E, A> : Source<Effect<E, A>> {

    suspend fun <B> transform(effect: Effect<E, B>): B = when (effect) {
        is Effect.Ready -> effect.value
        is Effect.Pending -> source().transform(effect)
    }

}
