package garneren

/**
 * Marker object that represents an unset value
 */
internal object UnsetMarker
