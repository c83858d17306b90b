package app.streams

/**
 * Common parent of the stream endpoint interfaces (Source, Relay and the sinks).
 */
interface Emitter
