/*
 * Holds a date range, a grouping interval, and flags for loading comments and styles.
 */
package com.cyvavan.app.models.activitygraph.activity

data class ActivityRequest(val dateRange: Range,
                           val groupByInterval: String,
                           val loadComments: Boolean,
                           val loadStyles: Boolean)
