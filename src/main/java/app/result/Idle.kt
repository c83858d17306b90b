/*
 * Singleton Outcome for the state before any request has begun.
 */
package app.result

object Idle : Outcome
