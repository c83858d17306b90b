/*
 * Identified result carrying no data, whose id is always null.
 */
package app.result

class Unidentified : Identified {
    override val id: String? = null
}
