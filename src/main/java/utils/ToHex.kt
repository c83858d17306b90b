package utils

/**
 * The bytes as upper-case hex pairs with no separator, e.g. 0x0A 0xFF gives "0AFF".
 */
fun ByteArray.toHex(): String = joinToString("") { it.byteToHex() }
