/*
 * Adds no members; an IntentSink is a Sink, Relay and Emitter.
 */
package app.streams

interface IntentSink : Sink
