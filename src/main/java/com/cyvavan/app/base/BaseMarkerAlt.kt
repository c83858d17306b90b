package com.cyvavan.app.base

/**
 * Declares no members, so implementing it only tags a type.
 */
interface BaseMarkerAlt
