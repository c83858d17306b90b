package garneren

/**
 * Allows yielding a value back from [GarneRenScope.reset].
 */
interface ValueSuspender<R> {
  /**
   * Yields [value] as the result of the enclosing scope.
   */
  suspend fun <A> yieldValue(value: R): A
}
