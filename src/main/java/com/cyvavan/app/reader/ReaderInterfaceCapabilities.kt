/*
 * parse walks the descriptor bytes, remembers the number of the last interface descriptor seen,
 * and attaches each later CCID descriptor to it. fromDescriptor then reads the voltage, protocol,
 * mechanical, feature and PIN fields and turns each set bit into its enum value through the masks.
 * Bits without an enum value are dropped.
 */
package com.cyvavan.app.reader

/**
 * What a USB CCID card reader says it supports, read from the smart-card class descriptor
 * (descriptor type 0x21, 54 bytes) that follows each CCID interface descriptor.
 */
class ReaderInterfaceCapabilities(
    val voltages: List<Voltage>,
    val protocol: List<Protocol>,
    val mechanicals: List<Mechanical>,
    val features: List<Feature>,
    val pinSupports: List<PinSupport>
) {

    /**
     * Tested against the voltage byte; e.g. 0x03 gives V5_0 and V3_0.
     */
    enum class Voltage(val mask: Long) { V5_0(0x01), V3_0(0x02), V1_8(0x04) }

    enum class Protocol(val mask: Long) { T0(0x01), T1(0x02) }

    enum class Mechanical(val mask: Long) {
        CardAccept(0x01), CardEjection(0x02), CardCapture(0x04), CardLockUnlock(0x08)
    }

    /**
     * E.g. a features field of 0x00020004 gives AutoActivationOnInsert and ShortAPDU; set bits
     * with no entry here are ignored.
     */
    enum class Feature(val mask: Long) {
        AutoParamConfigViaATR(0x00000002),
        AutoActivationOnInsert(0x00000004),
        AutoVoltageSelection(0x00000008),
        AutoClockChange(0x00000010),
        AutoBaudRateChange(0x00000020),
        AutoParamNegotiation(0x00000040),
        AutoPPS(0x00000080),
        ClockStop(0x00000100),
        NadNotZero(0x00000200),
        AutoIfsdExchange(0x00000400),
        TPDU(0x00010000),
        ShortAPDU(0x00020000),
        ShortAndExtendedAPDU(0x00040000),
        UsbWakeUp(0x00100000)
    }

    enum class PinSupport(val mask: Long) { Verification(0x01), Modification(0x02) }

    companion object {
        private const val TYPE_INTERFACE = 0x04
        private const val TYPE_CCID = 0x21
        private const val CCID_LENGTH = 54

        /**
         * Walks the raw USB descriptors and returns the CCID capabilities keyed by the number of
         * the interface they belong to, or null when there are no descriptors or none is CCID.
         */
        fun parse(raw: ByteArray?): Map<Int, ReaderInterfaceCapabilities>? {
            raw ?: return null
            val result = HashMap<Int, ReaderInterfaceCapabilities>()
            var interfaceNumber = -1
            var offset = 0
            // Each descriptor starts with its length byte and its type byte, so at least two bytes
            // must remain.
            while (offset + 1 < raw.size) {
                val length = raw[offset].toInt() and 0xFF
                // A zero length would never advance the offset, so the walk stops there.
                if (length == 0) break
                val type = raw[offset + 1].toInt() and 0xFF
                if (type == TYPE_INTERFACE && offset + 2 < raw.size) {
                    // Later CCID descriptors belong to this interface until the next interface
                    // descriptor appears.
                    interfaceNumber = raw[offset + 2].toInt() and 0xFF
                } else if (type == TYPE_CCID && length >= CCID_LENGTH &&
                    offset + CCID_LENGTH <= raw.size && interfaceNumber >= 0
                ) {
                    // A CCID descriptor that comes before any interface, is shorter than 54 bytes,
                    // or is cut off by the end of the data is skipped; a second one for the same
                    // interface replaces the first.
                    result[interfaceNumber] = fromDescriptor(raw, offset)
                }
                offset += length
            }
            // The result is null, not an empty map, when nothing matched.
            return if (result.isEmpty()) null else result
        }

        private fun fromDescriptor(raw: ByteArray, start: Int): ReaderInterfaceCapabilities {
            // All offsets read here lie below 54, and parse has already checked that 54 bytes fit
            // in raw.
            val voltage = (raw[start + 5].toInt() and 0xFF).toLong()
            val protocols = dword(raw, start + 6)
            val mechanical = dword(raw, start + 36)
            val features = dword(raw, start + 40)
            val pin = (raw[start + 52].toInt() and 0xFF).toLong()
            return ReaderInterfaceCapabilities(
                Voltage.values().filter { voltage and it.mask != 0L },
                Protocol.values().filter { protocols and it.mask != 0L },
                Mechanical.values().filter { mechanical and it.mask != 0L },
                Feature.values().filter { features and it.mask != 0L },
                PinSupport.values().filter { pin and it.mask != 0L }
            )
        }

        /** A little-endian 32-bit field. */
        private fun dword(raw: ByteArray, at: Int): Long =
            (raw[at].toLong() and 0xFF) or
                ((raw[at + 1].toLong() and 0xFF) shl 8) or
                ((raw[at + 2].toLong() and 0xFF) shl 16) or
                ((raw[at + 3].toLong() and 0xFF) shl 24)
    }
}
