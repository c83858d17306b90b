/*
 * Card kind derived from a raw type id by CardEvent.type().
 */
package com.cyvavan.app.models.activitygraph.events

enum class Card {
    INSERT,
    REMOVE,
    NONE
}
