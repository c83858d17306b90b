/*
 * Declares no members; every Relay is an Emitter, and Sink extends it.
 */
package app.streams

interface Relay : Emitter
