/*
 * Adds no members; an ItemSink is a Sink, Relay and Emitter.
 */
package app.streams

interface ItemSink : Sink
