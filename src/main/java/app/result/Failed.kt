package app.result

// Represents a failure with its cause.
class Failed(val cause: Throwable) : Identified {
    /**
     * Always reports a null id, so a failure never names its request.
     */
    override val id: String? = null
}
