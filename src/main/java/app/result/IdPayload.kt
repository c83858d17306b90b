/*
 * Identified result pairing a nullable id with a nullable payload map.
 */
package app.result

class IdPayload(override val id: String?,val payload: Map<String,Any>?) : Identified
