/*
 * Enumerates five activity states: rest, available, work, drive and unknown.
 */
package com.cyvavan.app.models.activitygraph.activity

enum class ActivityState() {
    REST, AVAILABLE, WORK, DRIVE, UNKNOWN,
}
