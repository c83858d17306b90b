package com.cyvavan.app.models.activitygraph.events

/**
 * Type id 3 maps to INSERT and 4 to REMOVE; any other id, e.g. 0, gives NONE.
 */
fun CardEvent.type(): Card {
    return when (this.typeId) {
        3 -> Card.INSERT
        4 -> Card.REMOVE
        else -> Card.NONE
    }
}
