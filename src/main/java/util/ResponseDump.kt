package util

/**
 * Hex dump of reader traffic for error reports.
 */
object ResponseDump {

    /** The bytes as space-separated upper-case hex pairs, e.g. "80 00 00". */
    fun dump(bytes: ByteArray): String = bytes.joinToString(" ") { String.format("%02X", it.toInt() and 0xFF) }
}
