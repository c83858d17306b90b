/*
 * Identified result that holds only an id, which may be null.
 */
package app.result

class IdOnly(override val id: String?) : Identified
