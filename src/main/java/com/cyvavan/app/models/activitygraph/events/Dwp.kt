/*
 * Result of DwpEvent.type(): START, END, or NONE for any other id.
 */
package com.cyvavan.app.models.activitygraph.events

enum class Dwp {
    START,
    END,
    NONE
}
