package listeners

/**
 * Told how many more bytes of a file have been read.
 */
interface ProgressListener {
    fun onDownloadProgress(progress: Int)
}
