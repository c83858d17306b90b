/*
 * Declares no members; a Sink is a Relay, hence also an Emitter.
 */
package app.streams

interface Sink : Relay
