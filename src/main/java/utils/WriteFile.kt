package utils

import com.cyvavan.app.models.reading.FileData
import java.io.FileOutputStream

/**
 * Writes one card file as download records: the file id (2 bytes), the record type (1 byte) and
 * the data length (2 bytes, big-endian), then the data. A signature, when there is one, follows
 * as a second record with the same file id: the card's answer to COMPUTE DIGITAL SIGNATURE without
 * its two status bytes. Generation 1 records use types 0 (data) and 1 (signature), generation 2
 * records use 2 and 3.
 */
@OptIn(ExperimentalStdlibApi::class)
fun FileOutputStream.writeFile(fileId: ByteArray, data: FileData, g2: Boolean = false) {
    val dataType = if (g2) 2 else 0
    writeRecord(fileId, dataType, data.file)
    data.signature?.let { writeRecord(fileId, dataType + 1, it.copyOf(it.size - 2)) }
}

private fun FileOutputStream.writeRecord(fileId: ByteArray, type: Int, bytes: ByteArray) {
    write(fileId, 0, 2)
    write(type)
    write((bytes.size shr 8) and 0xFF)
    write(bytes.size and 0xFF)
    write(bytes)
}
