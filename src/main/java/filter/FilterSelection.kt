package filter

/**
 * One filter shown on the filter screen: its [type] (e.g. "date") and its [range], start and end
 * in seconds.
 */
data class FilterSelection(val type: String, val range: Pair<Long, Long>)
