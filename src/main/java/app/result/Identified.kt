package app.result

// A result that may carry an id.
sealed interface Identified : Result {
    /**
     * Nullable because several implementations always report null here.
     */
    val id: String?
}
