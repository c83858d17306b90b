/*
 * Four internal result kinds that a select attempt can report.
 */
package app.select

internal enum class SelectOutcome {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
