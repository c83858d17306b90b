package app.flow

/**
 * A result of type [A] for events of type [E]: either already known ([Ready]) or still to be
 * worked out from an event ([Pending]).
 */
sealed class Effect<E, out A> {

    /** A result that is already known. */
    class Ready<E, out A>(val value: A) : Effect<E, A>()

    /** A result still to be worked out from [event]; subclasses say how, in [resolve]. */
    abstract class Pending<E, out A>(val event: E) : Effect<E, A>() {
        abstract suspend fun resolve(): A
    }

    /**
     * Works out [effect]: a ready one gives its value, a pending one is resolved.
     */
    open suspend fun <B> transform(effect: Effect<E, B>): B = when (effect) {
        is Ready -> effect.value
        is Pending -> effect.resolve()
    }
}
