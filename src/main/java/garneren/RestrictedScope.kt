package garneren

/**
 * Scope closest to delimited continuations operations.
 */
interface RestrictedScope<R>: ValueSuspender<R> {
  /**
   * Suspends the caller and hands its continuation to [block].
   */
  suspend fun <A> shift(block: suspend RestrictedScope<R>.(ShiftCont<A, R>) -> R): A

  /**
   * The shift block ignores its continuation and returns value, so the enclosing scope finishes
   * with value.
   */
  override suspend fun <A> yieldValue(value: R): A =
    shift { value }
}
