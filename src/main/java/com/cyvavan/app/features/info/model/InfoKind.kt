/*
 * Enumerates the two info kinds, with no attached data or behavior.
 */
package com.cyvavan.app.features.info.model

enum class InfoKind {
    WL_REGISTER,
    INFO
}
