/*
 * Lists the two settings destinations: the language one and the graph configuration one.
 */
package com.cyvavan.app.features.settings.models

enum class SettingsDestination {
    LANGUAGE,
    GRAPH_CONFIGURATION
}
