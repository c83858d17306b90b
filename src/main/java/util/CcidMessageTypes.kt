/*
 * Maps a CCID message type byte to its name; a byte with no name comes back as hex text.
 */
package util

/**
 * Names of the USB CCID message types exchanged with the card reader.
 */
object CcidMessageTypes {

    /**
     * Masking with 0xFF keeps bytes from 0x80 up, which are negative as signed bytes, matching
     * their cases; an unlisted 0x10 gives "0x10".
     */
    fun codeName(type: Byte): String = when (type.toInt() and 0xFF) {
        0x62 -> "PC_to_RDR_IccPowerOn"
        0x63 -> "PC_to_RDR_IccPowerOff"
        0x65 -> "PC_to_RDR_GetSlotStatus"
        0x6F -> "PC_to_RDR_XfrBlock"
        0x6C -> "PC_to_RDR_GetParameters"
        0x6D -> "PC_to_RDR_ResetParameters"
        0x61 -> "PC_to_RDR_SetParameters"
        0x6B -> "PC_to_RDR_Escape"
        0x72 -> "PC_to_RDR_Abort"
        0x80 -> "RDR_to_PC_DataBlock"
        0x81 -> "RDR_to_PC_SlotStatus"
        0x82 -> "RDR_to_PC_Parameters"
        0x83 -> "RDR_to_PC_Escape"
        0x84 -> "RDR_to_PC_DataRateAndClockFrequency"
        0x50 -> "RDR_to_PC_NotifySlotChange"
        0x51 -> "RDR_to_PC_HardwareError"
        else -> String.format("0x%02X", type.toInt() and 0xFF)
    }
}
