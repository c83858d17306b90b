package app.result

// The root of the request states: an outcome of a request or an identified answer.
sealed interface Result
