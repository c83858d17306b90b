package app.result

// A request state: idle, loading, or a query or mutation request.
sealed interface Outcome : Result
