/*
 * Declares no members; a Source is an Emitter but not a Relay.
 */
package app.streams

interface Source : Emitter
