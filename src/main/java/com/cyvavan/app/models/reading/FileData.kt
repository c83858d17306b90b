/*
 * Works out the byte sizes of the elementary files (EFs) on a driver card, using a short byte
 * array whose fixed offsets hold record counts and structure lengths, and reads card-holder
 * details from the same array. getFileSizeG1 and getFileSizeG2 write each computed size into the
 * mutable length of the matching TachographFile or TachographG2File enum entry, then return the
 * sum over all entries of that enum. Enum entries are shared singletons, so these lengths stay
 * visible to every other reader until the next call overwrites them. The private size helpers
 * follow one pattern: a fixed pointer size plus a record count times a record size. Counts are
 * read either as one byte or as two bytes, high byte first, through toUnsignedInt.
 */
package com.cyvavan.app.models.reading

import com.cyvavan.app.reader.TachographInterface.TachographFile
import com.cyvavan.app.reader.TachographInterface.TachographG2File
import com.cyvavan.app.usb.CardOwnerData
import java.nio.charset.Charset

/**
 * Wraps a count/length block (file) and an optional signature; file must reach index 16 for the
 * size methods and index 136 for composeCardOwner, or indexing throws.
 */
@ExperimentalStdlibApi
class FileData(val file: ByteArray, val signature: ByteArray?) {

    /**
     * True only when byte 0 is exactly 1.
     */
    val isTachographCard: Boolean
        get() = file[POSITION_TYPE_OF_TACHOGRAPH_CARD].toInt() == 1

    /**
     * Two-byte big-endian value from offsets 1 and 2; bytes 0x01 and 0x02 give 1 * 256 + 2 = 258.
     */
    fun getTachographCardG2Version() = (file[POSITION_TYPE_OF_STRUCTURE_1].toUnsignedInt() * 256) +
        (file[POSITION_TYPE_OF_STRUCTURE_2].toUnsignedInt())

    /**
     * Sets the lengths of the five variable G1 files and leaves every other TachographFile entry
     * at whatever length it already holds, then sums them all.
     */
    fun getFileSizeG1(): Int {
        TachographFile.EF_EVENTS_DATA.length = getEventsSize()
        TachographFile.EF_FAULTS_DATA.length = getFaultsSize()
        TachographFile.EF_DRIVER_ACTIVITY_DATA.length = getDriverActivitySize()
        TachographFile.EF_VEHICLES_USED.length = getVehiclesUsedSize()
        TachographFile.EF_PLACES.length = getPlacesSize()

        // The sum includes entries not set above, so their preset lengths count toward the total.
        return TachographFile.values().sumBy { it.length }
    }

    /**
     * g2V2FileSizes is a separate count block read at its own offsets 2 to 7; when it is given it
     * must hold at least 8 bytes.
     */
    fun getFileSizeG2(g2V2FileSizes: ByteArray? = null): Int {
        TachographG2File.EF_EVENTS_DATA.length = getEventsSizeG2()
        // Faults and driver activity reuse the G1 formulas, since the code has no G2 variants for
        // them.
        TachographG2File.EF_FAULTS_DATA.length = getFaultsSize()
        TachographG2File.EF_DRIVER_ACTIVITY_DATA.length = getDriverActivitySize()
        TachographG2File.EF_VEHICLES_USED.length = getVehiclesUsedSizeG2()
        TachographG2File.EF_PLACES.length = getPlacesSizeG2()
        TachographG2File.EF_SPECIFIC_CONDITIONS.length = getSpecificConditionsSize()
        TachographG2File.EF_VEHICLE_UNITS_USED.length = getVehicleUnitsSize()
        TachographG2File.EF_GNSS_PLACES.length = getGNSSPlacesSize()

        // Without the extra block the six v2 lengths are zeroed, so sizes from an earlier call
        // with a block cannot leak into this sum.
        if (g2V2FileSizes == null) {
            resetTachographG2V2Files()
        } else {
            // Application identification v2 has a fixed size of 10 bytes and needs no count.
            TachographG2File.EF_APPLICATION_IDENTIFICATION_V2.length = SIZE_IDENTIFICATION_V2
            TachographG2File.EF_PLACES_AUTHENTICATION.length = getPlacesAuthenticationSize()
            TachographG2File.EF_GNSS_PLACES_AUTHENTICATION.length = getGnssPlacesAuthenticationSize()
            // These three counts come from g2V2FileSizes, not from file.
            TachographG2File.EF_BORDER_CROSSINGS.length = getBorderCrossingsSize(g2V2FileSizes)
            TachographG2File.EF_LOAD_UNLOAD_OPERATIONS.length = getLoadUnloadOperationsSize(g2V2FileSizes)
            TachographG2File.EF_LOAD_TYPE_ENTRIES.length = getLoadTypeEntriesSize(g2V2FileSizes)
        }

        // Because the lengths are written into the enum, callers that read TachographG2File
        // lengths afterwards see the values from this call.
        return TachographG2File.values().sumBy { it.length }
    }

    /**
     * Builds the owner from fixed slices: the country code is byte 0 read as 0..255, the card id
     * is bytes 1..16 (IntRange is inclusive, so 16 bytes), the surname is bytes 65..100 and the
     * first names are bytes 101..136.
     */
    fun composeCardOwner(): CardOwnerData {
        // Every text field is decoded with the platform default charset, so the result depends on
        // the device setting.
        val charset = Charset.defaultCharset()

        return CardOwnerData(
            countryAlphaCode = file[POSITION_CARD_ISSUING_MEMBER_STATE].toUnsignedInt(),
            cardId = file.sliceArray(IntRange(1, SIZE_CARD_NUMBER)).toString(charset),
            driverSurname = file.sliceArray(SIZE_CARD_IDENTIFICATION until SIZE_CARD_IDENTIFICATION + SIZE_HOLDER_SURNAME)
                .toString(charset),
            driverName = file.sliceArray(
                SIZE_CARD_IDENTIFICATION + SIZE_HOLDER_SURNAME until
                    SIZE_CARD_IDENTIFICATION + SIZE_HOLDER_SURNAME + SIZE_HOLDER_FIRST_NAMES
            ).toString(charset)
        )
    }

    /**
     * Clears only the six entries that getFileSizeG2 sets from g2V2FileSizes.
     */
    private fun resetTachographG2V2Files() {
        TachographG2File.EF_APPLICATION_IDENTIFICATION_V2.length = 0
        TachographG2File.EF_PLACES_AUTHENTICATION.length = 0
        TachographG2File.EF_GNSS_PLACES_AUTHENTICATION.length = 0
        TachographG2File.EF_BORDER_CROSSINGS.length = 0
        TachographG2File.EF_LOAD_UNLOAD_OPERATIONS.length = 0
        TachographG2File.EF_LOAD_TYPE_ENTRIES.length = 0
    }

    /////////////////////////// EF_PLACES - Start
    private fun getPlacesSize(): Int {
        val sizeStatic = SIZE_PLACE_POINTER_NEWEST_RECORD

        // G1 reads a single count byte; 112 records give 112 * 10 + 1 = 1121 bytes.
        val placeRecords = file[POSITION_NUMBER_OF_PLACE_RECORDS_1].toInt()
        val sizeDynamic = placeRecords * SIZE_PLACE_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_PLACES - End

    /////////////////////////// EF_PLACES - Start
    private fun getPlacesSizeG2(): Int {
        val sizeStatic = SIZE_PLACE_POINTER_NEWEST_RECORD_G2

        // Bytes 9 and 10 as 0x01 and 0x18 give 280 records, so 280 * 21 + 2 = 5882 bytes.
        val placeRecords = getNumberOfCardPlaceRecordsG2()
        val sizeDynamic = placeRecords * SIZE_PLACE_RECORD_G2

        return sizeStatic + sizeDynamic
    }

    /**
     * Shares the G2 place record count, so it has one 5-byte entry per place record; with 280
     * places the size is 280 * 5 + 2 = 1402.
     */
    private fun getPlacesAuthenticationSize(): Int {
        val sizeStatic = SIZE_PLACE_AUTH_POINTER_NEWEST_RECORD

        val placesAuthRecords = getNumberOfCardPlaceRecordsG2()
        val sizeDynamic = placesAuthRecords * SIZE_PLACE_AUTH_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_PLACES - End

    /////////////////////////// EF_SPECIFIC_CONDITIONS - Start
    private fun getSpecificConditionsSize(): Int {
        val sizeStatic = SIZE_CONDITION_POINTER_NEWEST_RECORD

        // Bytes 13 and 14 as 0x00 and 0x38 give 56 records, so 56 * 5 + 2 = 282 bytes.
        val conditionRecords = (file[POSITION_NUMBER_OF_SPECIFIC_CONDITIONS_RECORDS_1].toUnsignedInt() * 256) +
            file[POSITION_NUMBER_OF_SPECIFIC_CONDITIONS_RECORDS_2].toUnsignedInt()
        val sizeDynamic = conditionRecords * SIZE_SPECIFIC_CONDITION_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_SPECIFIC_CONDITIONS - End

    /////////////////////////// EF_DRIVER_ACTIVITY_DATA - Start
    private fun getDriverActivitySize(): Int {
        // Both pointers are counted as fixed overhead ahead of the cyclic activity data.
        val sizeStatic = SIZE_ACTIVITY_POINTER_OLDEST_DAY_RECORD +
            SIZE_ACTIVITY_POINTER_NEWEST_RECORD

        // Offsets 5 and 6 hold the activity structure length in bytes rather than a record count,
        // so it is added without a record multiplier; 0x35 and 0x7E give 13568 + 126 = 13694, plus
        // 4 makes 13698.
        val activityLengthStructure1 = (file[POSITION_ACTIVITY_STRUCTURE_LENGTH_1].toUnsignedInt() * 256)
        val activityLengthStructure2 = file[POSITION_ACTIVITY_STRUCTURE_LENGTH_2].toUnsignedInt()
        val sizeDynamic = activityLengthStructure1 + activityLengthStructure2

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_DRIVER_ACTIVITY_DATA - End

    /////////////////////////// EF_EVENTS_DATA - Start
    private fun getEventsSize(): Int {
        // Despite its name, sizeStatic holds the record count: the byte at offset 3 times 6. A
        // byte of 12 gives 72 records and 72 * 24 = 1728 bytes, with no pointer added.
        val sizeStatic = file[POSITION_NUMBER_OF_EVENTS_PER_TYPE].toInt() * COUNT_CARD_EVENT_RECORDS
        val sizeDynamic = sizeStatic * SIZE_CARD_EVENT_RECORD

        return sizeDynamic
    }
    /////////////////////////// EF_EVENTS_DATA - End

    /////////////////////////// EF_FAULTS_DATA - Start
    private fun getFaultsSize(): Int {
        // Same scheme with 2 groups: a byte of 24 at offset 4 gives 48 records and 48 * 24 = 1152
        // bytes.
        val sizeStatic = file[POSITION_NUMBER_OF_FAULTS_PER_TYPE].toInt() * COUNT_CARD_FAULT_RECORDS
        val sizeDynamic = sizeStatic * SIZE_CARD_FAULT_RECORD

        return sizeDynamic
    }
    /////////////////////////// EF_FAULTS_DATA - End

    /////////////////////////// EF_VEHICLES_USED - Start
    private fun getVehiclesUsedSize(): Int {
        val sizeStatic = SIZE_VEHICLE_POINTER_NEWEST_RECORD

        // Bytes 7 and 8 as 0x00 and 0x54 give 84 vehicles, so 84 * 31 + 2 = 2606 bytes.
        val vehicleRecords = (file[POSITION_NUMBER_OF_VEHICLE_RECORDS_1].toUnsignedInt() * 256) +
            file[POSITION_NUMBER_OF_VEHICLE_RECORDS_2].toUnsignedInt()
        val sizeDynamic = vehicleRecords * SIZE_CARD_VEHICLE_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_VEHICLES_USED - End

    /////////////////////////// EF_VEHICLES_USED - Start
    private fun getVehiclesUsedSizeG2(): Int {
        // Same count and pointer as G1; only the record size differs, so 84 vehicles give 84 * 48
        // + 2 = 4034 bytes.
        val sizeStatic = SIZE_VEHICLE_POINTER_NEWEST_RECORD

        val vehicleRecords = (file[POSITION_NUMBER_OF_VEHICLE_RECORDS_1].toUnsignedInt() * 256) +
            file[POSITION_NUMBER_OF_VEHICLE_RECORDS_2].toUnsignedInt()
        val sizeDynamic = vehicleRecords * SIZE_CARD_VEHICLE_RECORD_G2

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_VEHICLES_USED - End

    /////////////////////////// EF_VEHICLE_UNITS_USED - Start
    private fun getVehicleUnitsSize(): Int {
        val sizeStatic = SIZE_VEHICLE_UNIT_POINTER_NEWEST_RECORD

        // Bytes 15 and 16 as 0x00 and 0x54 give 84 records, so 84 * 10 + 2 = 842 bytes.
        val vehicleUnitsRecords = (file[POSITION_NUMBER_OF_VEHICLE_UNIT_RECORDS_1].toUnsignedInt() * 256) +
            file[POSITION_NUMBER_OF_VEHICLE_UNIT_RECORDS_2].toUnsignedInt()
        val sizeDynamic = vehicleUnitsRecords * SIZE_VEHICLE_UNIT_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_VEHICLE_UNITS_USED - End

    /////////////////////////// EF_GNSS_PLACES_AUTHENTICATION - Start
    private fun getGnssPlacesAuthenticationSize(): Int {
        val sizeStatic = SIZE_GNSS_PLACE_AUTH_POINTER_NEWEST_RECORD

        // Shares the GNSS record count with getGNSSPlacesSize; 252 records give 252 * 5 + 2 = 1262
        // bytes.
        val gnssPlaceAuthRecords = getNumberOfGnssAdRecordsG2()
        val sizeDynamic = gnssPlaceAuthRecords * SIZE_GNSS_PLACE_AUTH_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_GNSS_PLACES_AUTHENTICATION - End

    /////////////////////////// EF_GNSS_PLACES - Start
    private fun getGNSSPlacesSize(): Int {
        val sizeStatic = SIZE_GNSS_POINTER_NEWEST_RECORD

        // Bytes 11 and 12 as 0x00 and 0xFC give 252 records, so 252 * 18 + 2 = 4538 bytes.
        val gnssRecords = getNumberOfGnssAdRecordsG2()
        val sizeDynamic = gnssRecords * SIZE_GNSS_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_GNSS_PLACES - End

    /////////////////////////// EF_BORDER_CROSSINGS - Start
    private fun getBorderCrossingsSize(g2V2FileSizes: ByteArray): Int {
        val sizeStatic = SIZE_BORDER_CROSSING_POINTER_NEWEST_RECORD

        // Offsets 2 and 3 index into g2V2FileSizes, not file; 0x00 and 0x0A give 10 crossings, so
        // 10 * 17 + 2 = 172 bytes.
        val borderCrossingRecords = (g2V2FileSizes[POSITION_BORDER_CROSSINGS_RECORD_1].toUnsignedInt() * 256) +
            g2V2FileSizes[POSITION_BORDER_CROSSINGS_RECORD_2].toUnsignedInt()
        val sizeDynamic = borderCrossingRecords * SIZE_BORDER_CROSSING_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_BORDER_CROSSINGS - End

    /////////////////////////// EF_LOAD_UNLOAD_OPERATIONS - Start
    private fun getLoadUnloadOperationsSize(g2V2FileSizes: ByteArray): Int {
        val sizeStatic = SIZE_LOAD_UNLOAD_OPERATION_POINTER_NEWEST_RECORD

        // Read from g2V2FileSizes at offsets 4 and 5; 0x00 and 0x14 give 20 operations, so 20 * 20
        // + 2 = 402 bytes.
        val loadUnloadOpsRecords = (g2V2FileSizes[POSITION_LOAD_UNLOAD_OPERATIONS_RECORD_1].toUnsignedInt() * 256) +
            g2V2FileSizes[POSITION_LOAD_UNLOAD_OPERATIONS_RECORD_2].toUnsignedInt()
        val sizeDynamic = loadUnloadOpsRecords * SIZE_LOAD_UNLOAD_OPERATION_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_LOAD_UNLOAD_OPERATIONS - End

    /////////////////////////// EF_LOAD_TYPE_ENTRIES - Start
    private fun getLoadTypeEntriesSize(g2V2FileSizes: ByteArray): Int {
        val sizeStatic = SIZE_LOAD_TYPE_ENTRY_POINTER_NEWEST_RECORD

        // Read from g2V2FileSizes at offsets 6 and 7; 0x00 and 0x0A give 10 entries, so 10 * 5 + 2
        // = 52 bytes.
        val loadTypeEntriesRecords = (g2V2FileSizes[POSITION_LOAD_TYPE_ENTRY_RECORD_1].toUnsignedInt() * 256) +
            g2V2FileSizes[POSITION_LOAD_TYPE_ENTRY_RECORD_2].toUnsignedInt()
        val sizeDynamic = loadTypeEntriesRecords * SIZE_LOAD_TYPE_ENTRY_RECORD

        return sizeStatic + sizeDynamic
    }
    /////////////////////////// EF_LOAD_TYPE_ENTRIES - End

    private fun getEventsSizeG2() =
        file[POSITION_NUMBER_OF_EVENTS_PER_TYPE].toInt() * COUNT_CARD_EVENT_RECORDS_G2 * SIZE_CARD_EVENT_RECORD
    /**
     * Used by both the places and the places-authentication sizes, so the two files scale
     * together.
     */
    private fun getNumberOfCardPlaceRecordsG2() = (file[POSITION_NUMBER_OF_PLACE_RECORDS_1].toUnsignedInt() * 256) +
        file[POSITION_NUMBER_OF_PLACE_RECORDS_2].toUnsignedInt()
    /**
     * Used by both the GNSS places and the GNSS authentication sizes.
     */
    private fun getNumberOfGnssAdRecordsG2() = (file[POSITION_NUMBER_OF_GNSS_RECORDS_1].toUnsignedInt() * 256) +
        file[POSITION_NUMBER_OF_GNSS_RECORDS_2].toUnsignedInt()

    /**
     * Positions index into file unless the group comment says border crossings, load/unload or
     * load type entries; those index into g2V2FileSizes.
     */
    companion object {
        // common
        private val BYTE_0xFF = 0xFF.toByte()

        // EF_EVENTS_DATA
        private const val COUNT_CARD_EVENT_RECORDS = 6
        private const val COUNT_CARD_EVENT_RECORDS_G2 = 11
        private const val COUNT_CARD_FAULT_RECORDS = 2

        // EF_ICC & EF_APPLICATION_IDENTIFICATION
        private const val POSITION_CARD_ISSUING_MEMBER_STATE = 0
        // Shares offset 0 with the member-state position above, so both readings come from the
        // same byte.
        private const val POSITION_TYPE_OF_TACHOGRAPH_CARD = 0
        private const val SIZE_CARD_ISSUING_MEMBER_STATE = 1
        private const val SIZE_CARD_NUMBER = 16
        // The surname starts right after this 65-byte block, which composeCardOwner uses as its
        // base offset.
        private const val SIZE_CARD_IDENTIFICATION = 65
        private const val SIZE_HOLDER_SURNAME = 36
        private const val SIZE_HOLDER_FIRST_NAMES = 36

        // EF_ICC
        private const val POSITION_TYPE_OF_STRUCTURE_1 = 1
        private const val POSITION_TYPE_OF_STRUCTURE_2 = 2

        // common
        private const val SIZE_PLACE_POINTER_NEWEST_RECORD = 1
        // The G2 places pointer is 2 bytes, against 1 byte for G1.
        private const val SIZE_PLACE_POINTER_NEWEST_RECORD_G2 = 2
        private const val SIZE_ACTIVITY_POINTER_NEWEST_RECORD = 2
        private const val SIZE_ACTIVITY_POINTER_OLDEST_DAY_RECORD = 2
        private const val SIZE_GNSS_PLACE_AUTH_POINTER_NEWEST_RECORD = 2
        private const val SIZE_GNSS_POINTER_NEWEST_RECORD = 2
        private const val SIZE_VEHICLE_UNIT_POINTER_NEWEST_RECORD = 2
        private const val SIZE_VEHICLE_POINTER_NEWEST_RECORD = 2
        private const val SIZE_CONDITION_POINTER_NEWEST_RECORD = 2
        private const val SIZE_LOAD_TYPE_ENTRY_POINTER_NEWEST_RECORD = 2
        private const val SIZE_LOAD_UNLOAD_OPERATION_POINTER_NEWEST_RECORD = 2
        private const val SIZE_BORDER_CROSSING_POINTER_NEWEST_RECORD = 2

        // EF_EVENTS_DATA
        private const val SIZE_CARD_EVENT_RECORD = 24
        private const val POSITION_NUMBER_OF_EVENTS_PER_TYPE = 3

        // EF_FAULTS_DATA
        private const val SIZE_CARD_FAULT_RECORD = 24
        private const val POSITION_NUMBER_OF_FAULTS_PER_TYPE = 4

        // EF_DRIVER_ACTIVITY_DATA
        private const val POSITION_ACTIVITY_STRUCTURE_LENGTH_1 = 5
        private const val POSITION_ACTIVITY_STRUCTURE_LENGTH_2 = 6

        // EF_VEHICLES_USED
        private const val POSITION_NUMBER_OF_VEHICLE_RECORDS_1 = 7
        private const val POSITION_NUMBER_OF_VEHICLE_RECORDS_2 = 8
        private const val SIZE_CARD_VEHICLE_RECORD = 31
        // A G2 vehicle record is 48 bytes, against 31 for G1.
        private const val SIZE_CARD_VEHICLE_RECORD_G2 = 48

        // EF_VEHICLE_UNITS_USED
        private const val POSITION_NUMBER_OF_VEHICLE_UNIT_RECORDS_1 = 15
        private const val POSITION_NUMBER_OF_VEHICLE_UNIT_RECORDS_2 = 16
        private const val SIZE_VEHICLE_UNIT_RECORD = 10

        // EF_PLACES
        private const val POSITION_NUMBER_OF_PLACE_RECORDS_1 = 9
        private const val POSITION_NUMBER_OF_PLACE_RECORDS_2 = 10
        private const val SIZE_PLACE_RECORD = 10
        private const val SIZE_PLACE_RECORD_G2 = 21

        // EF_SPECIFIC_CONDITIONS
        private const val POSITION_NUMBER_OF_SPECIFIC_CONDITIONS_RECORDS_1 = 13
        private const val POSITION_NUMBER_OF_SPECIFIC_CONDITIONS_RECORDS_2 = 14
        private const val SIZE_SPECIFIC_CONDITION_RECORD = 5

        // EF_PLACES_AUTHENTICATION
        private const val SIZE_PLACE_AUTH_POINTER_NEWEST_RECORD = 2
        private const val SIZE_PLACE_AUTH_RECORD = 5

        // EF_BORDER_CROSSINGS
        private const val POSITION_BORDER_CROSSINGS_RECORD_1 = 2
        private const val POSITION_BORDER_CROSSINGS_RECORD_2 = 3
        private const val SIZE_BORDER_CROSSING_RECORD = 17

        // EF_GNSS_AD_RECORDS
        private const val POSITION_NUMBER_OF_GNSS_RECORDS_1 = 11
        private const val POSITION_NUMBER_OF_GNSS_RECORDS_2 = 12
        private const val SIZE_GNSS_RECORD = 18
        private const val SIZE_GNSS_PLACE_AUTH_RECORD = 5

        // EF_LOAD_UNLOAD_OPERATIONS
        private const val POSITION_LOAD_UNLOAD_OPERATIONS_RECORD_1 = 4
        private const val POSITION_LOAD_UNLOAD_OPERATIONS_RECORD_2 = 5
        private const val SIZE_LOAD_UNLOAD_OPERATION_RECORD = 20

        // EF_LOAD_TYPE_ENTRIES
        private const val POSITION_LOAD_TYPE_ENTRY_RECORD_1 = 6
        private const val POSITION_LOAD_TYPE_ENTRY_RECORD_2 = 7
        private const val SIZE_LOAD_TYPE_ENTRY_RECORD = 5

        // EF_APPLICATION_IDENTIFICATION
        private const val SIZE_IDENTIFICATION_V2 = 10
    }
}

/** The byte read as 0..255, so values of 0x80 and above do not turn negative. */
private fun Byte.toUnsignedInt(): Int = toInt() and 0xFF
