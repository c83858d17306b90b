package functional

/** The outcome of decoding a JWT: its claims, or why they could not be read. */
sealed class JwtResult<out T> {
    data class Success<out T>(val value: T) : JwtResult<T>()
    data class Failure(val error: Throwable) : JwtResult<Nothing>()
}
