package listeners

/**
 * Told when a paged list has scrolled near its end and wants the next page.
 */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}
