/*
 * Payload-only Identified result. Its id is always null.
 */
package app.result

class Payloaded(val payload: Map<String,Any>?) : Identified {
    override val id: String?  = null
}
