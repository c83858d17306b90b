/*
 * Identified result carrying a required payload map and a nullable id.
 */
package app.result

class CheckedIdPayload(override val id: String?,val payload: Map<String,Any>) : Identified
