package utils

/**
 * The byte as two upper-case hex digits, e.g. 0x6A gives "6A".
 */
fun Byte.byteToHex(): String = String.format("%02X", toInt() and 0xFF)
