package calendar2

/**
 * Where a calendar cell stands in the selected range.
 */
enum class SelectionType {
    NONE,
    START,
    END,
    BETWEEN,
}
