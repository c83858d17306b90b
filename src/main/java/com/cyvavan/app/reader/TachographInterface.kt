/*
 * Reads a tachograph smart card through a ReaderInterface on its own thread and writes every file
 * it reads into a single output file. run first reads two master-file records. determineCardSize
 * then selects the G2 and G1 dedicated files to set the card type and the expected total byte
 * count. After that, each present dedicated file is walked in enum order through downloadFile,
 * which selects, optionally hashes, reads in chunks via readFileData and fetches a signature.
 * cardTypeToRead, cyvavanFileSize, fileDownloadProgress and cardLog are shared across these steps,
 * so determineCardSize must run before the walks. Results leave through three PublishSubjects:
 * progress percentages, a completion pair with the card owner, or an error pair, each carrying a
 * JSON command log when debugMode is 1.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.cyvavan.app.reader

import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.subjects.PublishSubject
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.models.reading.FileData
import com.cyvavan.app.usb.CardFailedException
import com.cyvavan.app.usb.CardOwnerData
import com.cyvavan.app.usb.NotDriverCardException
import listeners.ProgressListener
import logging.LogTree
import utils.byteToHex
import utils.toHex
import utils.writeFile
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.experimental.and

/**
 * Performs one full card read per run call. The subjects are the only way back to callers, and
 * onNext is called from this thread, so subscribers receive events here unless they switch threads
 * themselves. driverCardNumber, when not blank, must match the start of the card id read from the
 * card.
 */
class TachographInterface(
    private var driverCardNumber: String,
    private var debugMode: Int,
    private var progress: PublishSubject<Int>,
    private var error: PublishSubject<Pair<Exception, String?>>,
    private var complete: PublishSubject<Pair<CardOwnerData, String?>>,
    private var filePath: String,
    private var readerInterface: ReaderInterface
) :
    Thread() {

    /**
     * Entries addressed at master-file level. The two EF entries use a 2-byte id for SELECT by
     * file id and are read with their fixed length. The two DF entries carry a 6-byte name for
     * SELECT by name and a length of 0, since they are only selected and never read as data.
     */
    enum class MasterFile(var fileName: String, var fileId: ByteArray, var length: Int) {
        EF_ICC(ICC, byteArrayOf(0x00, 0x02), 0x19),
        EF_IC(IC, byteArrayOf(0x00, 0x05), 0x08),
        /**
         * The G2 dedicated file is always probed before the G1 one, both in determineCardSize and
         * in run.
         */
        DF_TACHOGRAPH_G2(TACHOGRAPH_G2, byteArrayOf(0xFF.toByte(), 0x53, 0x4D, 0x52, 0x44, 0x54), 0x00),
        DF_TACHOGRAPH(TACHOGRAPH_G1, byteArrayOf(0xFF.toByte(), 0x54, 0x41, 0x43, 0x48, 0x4F), 0x00);
    }

    /**
     * Files read from the G2 dedicated file, in declaration order, by readDFTachographG2. The
     * order matters: EF_APPLICATION_IDENTIFICATION can end the walk early, and EF_IDENTIFICATION
     * checks the driver before EF_CARD_DOWNLOAD is written. length is the expected byte count
     * handed to readFileData, where 0 makes the first READ BINARY carry Le 0x00. signed selects
     * the hash-and-signature path in downloadFile.
     */
    enum class TachographG2File(
        var fileName: String,
        var fileId: ByteArray,
        var length: Int,
        var signed: Boolean
    ) {
        EF_APPLICATION_IDENTIFICATION(APPLICATION_IDENTIFICATION, byteArrayOf(0x05, 0x01), 0x11, true),
        EF_IDENTIFICATION(IDENTIFICATION, byteArrayOf(0x05, 0x20), 0x8F, true),
        /**
         * The nominal certificate length is only a starting point: readFileData can shrink it on a
         * 67 00 reply and corrects cyvavanFileSize by the real size.
         */
        EF_CARD_MA_CERTIFICATE(CARD_MA_CERTIFICATE, byteArrayOf(0xC1.toByte(), 0x00), 341, false),
        EF_CARD_SIGN_CERTIFICATE(
            CARD_SIGN_CERTIFICATE,
            byteArrayOf(0xC1.toByte(), 0x01),
            341,
            false
        ),
        EF_CA_CERTIFICATE(CA_CERTIFICATE, byteArrayOf(0xC1.toByte(), 0x08), 341, false),
        EF_LINK_CERTIFICATE(LINK_CERTIFICATE, byteArrayOf(0xC1.toByte(), 0x09), 341, false),
        EF_CARD_DOWNLOAD(CARD_DOWNLOAD, byteArrayOf(0x05, 0x0E), 0x04, true),
        EF_DRIVING_LICENCE_INFO(DRIVING_LICENCE_INFO, byteArrayOf(0x05, 0x21), 0x35, true),
        EF_EVENTS_DATA(EVENTS_DATA, byteArrayOf(0x05, 0x02), 0x00, true),
        EF_FAULTS_DATA(FAULTS_DATA, byteArrayOf(0x05, 0x03), 0x00, true),
        EF_DRIVER_ACTIVITY_DATA(DRIVER_ACTIVITY_DATA, byteArrayOf(0x05, 0x04), 0x00, true),
        EF_VEHICLES_USED(VEHICLES_USED, byteArrayOf(0x05, 0x05), 0x00, true),
        EF_PLACES(PLACES, byteArrayOf(0x05, 0x06), 0x00, true),
        EF_CURRENT_USAGE(CURRENT_USAGE, byteArrayOf(0x05, 0x07), 0x13, true),
        EF_CONTROL_ACTIVITY_DATA(CONTROL_ACTIVITY_DATA, byteArrayOf(0x05, 0x08), 0x2E, true),
        EF_SPECIFIC_CONDITIONS(SPECIFIC_CONDITIONS, byteArrayOf(0x05, 0x22), 0x00, true),
        EF_VEHICLE_UNITS_USED(VEHICLE_UNITS_USED, byteArrayOf(0x05, 0x23), 0x00, true),
        EF_GNSS_PLACES(GNSS_PLACES, byteArrayOf(0x05, 0x24), 0x00, true),
        /**
         * This entry and the other five listed in isG2V2File are skipped unless determineCardSize
         * set CardType.G2_V2.
         */
        EF_APPLICATION_IDENTIFICATION_V2(
            APPLICATION_IDENTIFICATION_V2,
            byteArrayOf(0x05, 0x25),
            0x00,
            true
        ),
        EF_PLACES_AUTHENTICATION(PLACES_AUTHENTICATION, byteArrayOf(0x05, 0x26), 0x00, true),
        EF_GNSS_PLACES_AUTHENTICATION(
            GNSS_PLACES_AUTHENTICATION,
            byteArrayOf(0x05, 0x27),
            0x00,
            true
        ),
        EF_BORDER_CROSSINGS(BORDER_CROSSINGS, byteArrayOf(0x05, 0x28), 0x00, true),
        EF_LOAD_UNLOAD_OPERATIONS(LOAD_UNLOAD_OPERATIONS, byteArrayOf(0x05, 0x29), 0x00, true),
        EF_LOAD_TYPE_ENTRIES(LOAD_TYPE_ENTRIES, byteArrayOf(0x05, 0x30), 0x00, true);
    }

    /**
     * Files read from the G1 dedicated file, in declaration order, by readDFTachographG1, with the
     * same ordering rules as TachographG2File. Here certificates are nominally 194 bytes.
     */
    enum class TachographFile(
        var fileName: String,
        var fileId: ByteArray,
        var length: Int,
        var signed: Boolean
    ) {
        EF_APPLICATION_IDENTIFICATION(APPLICATION_IDENTIFICATION, byteArrayOf(0x05, 0x01), 0x0A, true),
        EF_IDENTIFICATION(IDENTIFICATION, byteArrayOf(0x05, 0x20), 0x8F, true),
        EF_CARD_CERTIFICATE(CARD_CERTIFICATE, byteArrayOf(0xC1.toByte(), 0x00), 194, false),
        EF_CA_CERTIFICATE(CA_CERTIFICATE, byteArrayOf(0xC1.toByte(), 0x08), 194, false),
        EF_CARD_DOWNLOAD(CARD_DOWNLOAD, byteArrayOf(0x05, 0x0E), 0x04, true),
        EF_DRIVING_LICENCE_INFO(DRIVING_LICENCE_INFO, byteArrayOf(0x05, 0x21), 0x35, true),
        EF_EVENTS_DATA(EVENTS_DATA, byteArrayOf(0x05, 0x02), 0x00, true),
        EF_FAULTS_DATA(FAULTS_DATA, byteArrayOf(0x05, 0x03), 0x00, true),
        EF_DRIVER_ACTIVITY_DATA(DRIVER_ACTIVITY_DATA, byteArrayOf(0x05, 0x04), 0x00, true),
        EF_VEHICLES_USED(VEHICLES_USED, byteArrayOf(0x05, 0x05), 0x00, true),
        EF_PLACES(PLACES, byteArrayOf(0x05, 0x06), 0x00, true),
        EF_CURRENT_USAGE(CURRENT_USAGE, byteArrayOf(0x05, 0x07), 0x13, true),
        EF_CONTROL_ACTIVITY_DATA(CONTROL_ACTIVITY_DATA, byteArrayOf(0x05, 0x08), 0x2E, true),
        /**
         * Example: 0x118 is 280 bytes, more than one READ BINARY allows. readFileData therefore
         * reads 255 bytes at offset 0, then 25 bytes at offset 255.
         */
        EF_SPECIFIC_CONDITIONS(SPECIFIC_CONDITIONS, byteArrayOf(0x05, 0x22), 0x118, true);
    }

    /**
     * Bytes received so far in the current run, counted through the progress listeners, including
     * the EF_ICC and EF_IC reads. It is reset at the start of run.
     */
    private var fileDownloadProgress = 0
    /**
     * Denominator for the progress percentage. It is set from determineCardSize, then adjusted by
     * readFileData while certificates are read.
     */
    private var cyvavanFileSize = 0

    /**
     * Set by determineCardSize. G2_V2 is the only value that lets readDFTachographG2 read the
     * extra entries named in isG2V2File.
     */
    private enum class CardType {
        G1,
        G2,
        G2_V2
    }

    /**
     * Produced by validateResponse from the two trailing status bytes. Callers treat OK as success
     * and pick out FILE_NOT_FOUND or the length codes where they tolerate them.
     */
    private enum class ApduSwCode {
        OK, OK_GET_RSP, VERIFY_FAIL, MEMORY_UNCHANGED, COMMAND_TIMEOUT, SEC_CON_NOT_SATISFIED, AUTH_BLOCKED, FILE_NOT_FOUND, WRONG_PARAM_P1_P2, BAD_LENGTH, BAD_LENGTH_CORRECT_IS_XX;
    }

    /**
     * ISO 7816-4 SELECT by DF name with P2 0x0C, which asks for no response data. Bytes 5 to 10
     * receive the 6-byte name on a copy, never on this template.
     */
    private val selectByNameCommand = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x0C, 0x06, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
    /**
     * SELECT by file id. Bytes 5 and 6 receive the 2-byte EF id on a copy.
     */
    private val selectByFileIdCommand = byteArrayOf(0x00, 0xA4.toByte(), 0x02, 0x0C, 0x02, 0x00, 0x00)
    /**
     * READ BINARY template: bytes 2 and 3 are the offset (P1-P2) and byte 4 is Le. readFileData
     * fills them on a copy for each chunk.
     */
    private val readBinaryCommand = byteArrayOf(0x00, 0xB0.toByte(), 0x00, 0x00, 0x00)
    /**
     * UPDATE BINARY at offset 0 with Lc 4. Bytes 5 to 8 receive the four data bytes on a copy.
     */
    private val updateBinaryCommand = byteArrayOf(0x00, 0xD6.toByte(), 0x00, 0x00, 0x04, 0x00, 0x00, 0x00, 0x00)
    /**
     * PERFORM HASH OF FILE, sent unchanged without data right after an EF is selected.
     */
    private val performHashOfFileCommand = byteArrayOf(0x80.toByte(), 0x2A, 0x90.toByte(), 0x00)

    /**
     * Byte 4 is Le and is rewritten in place by determineSignature. A length found there therefore
     * stays in effect for every later signature request made by this object.
     */
    private val computeDigitalSignatureCommand = byteArrayOf(0x00, 0x2A, 0x9E.toByte(), 0x9A.toByte(), 0x80.toByte())

    /**
     * Reset to G1 both in run and at the start of determineCardSize. It is only raised to G2 or
     * G2_V2 when the G2 dedicated file answers the select.
     */
    private var cardTypeToRead = CardType.G1
    /**
     * Top-level log entries, one per master-file EF or dedicated-file select, in the order they
     * happened. run clears it after the sizing pass.
     */
    private val cardLog = ArrayList<FileLog>()

    /**
     * One node of the debug log. Top-level nodes are master-file records or dedicated files, files
     * holds the EFs read under a dedicated file, and commands holds each APDU step with its hex
     * responses. Gson serialises the whole tree in run when debugMode is 1.
     */
    data class FileLog(val id: String, val name: String, val length: Int) {

        val commands: MutableList<CommandDataLog> = ArrayList()
        val files: MutableList<FileLog> = ArrayList()

        // One APDU step. readBinary collects one hex response per chunk, and
        // computeDigitalSignature may collect many when determineSignature probes lengths.
        data class CommandDataLog(val name: String) {
            val response: MutableList<String> = ArrayList()
        }
    }

    /**
     * Works out the card generation and the total expected byte count before the real read. It
     * selects the G2 file and, if present, reads its application identification. When that version
     * equals G2V2_STRUCTURE_VERSION it also reads the V2 identification and sizes from both;
     * otherwise it sizes from the first alone. It then selects the G1 file and adds its size. A
     * missing G2 file is tolerated, while a missing G1 file is tolerated only after a G2 file was
     * found.
     */
    @Throws(CardFailedException::class)
    private fun determineCardSize(): Int {
        // 1. determine TACHOGRAPH or TACHOGRAPH_G2 by presence
        cardTypeToRead = CardType.G1
        // Each size stays 0 when its file or version is absent, so the sums below add nothing for
        // it.
        var sizeG2 = 0
        var sizeG2V2= 0

        // Each select here is logged as a top-level entry, but run clears cardLog right after this
        // method returns.
        var masterFile = MasterFile.DF_TACHOGRAPH_G2
        var masterFileLog = FileLog(masterFile.fileId.toHex(), masterFile.fileName, masterFile.length)
        cardLog.add(masterFileLog)

        var response = selectTachographFile(masterFile.fileId) // select DF_TACHOGRAPH_G2
        var logRes = FileLog.CommandDataLog("selectFile")
        logRes.response.add(response.toHex())
        masterFileLog.commands.add(logRes)
        when (validateResponse(response, masterFile.fileName)) {
            // No G2 application: sizes stay 0 and cardTypeToRead stays G1.
            ApduSwCode.FILE_NOT_FOUND -> {
            }
            ApduSwCode.OK -> {
                val applicationIdentifience = TachographG2File.EF_APPLICATION_IDENTIFICATION

                val appIdLog = FileLog(
                    applicationIdentifience.fileId.toHex(),
                    applicationIdentifience.fileName,
                    applicationIdentifience.length
                )
                masterFileLog.files.add(appIdLog)

                val fileData = downloadFile(
                    applicationIdentifience.fileName,
                    applicationIdentifience.fileId,
                    applicationIdentifience.length,
                    applicationIdentifience.signed,
                    appIdLog,
                    null
                )

                // The structure version from the G2 application identification decides which of
                // the two G2 sizing paths is used.
                val tachographCardG2Version = fileData.getTachographCardG2Version()

                if (tachographCardG2Version == G2V2_STRUCTURE_VERSION) {
                    val appIdV2= TachographG2File.EF_APPLICATION_IDENTIFICATION_V2

                    val appIdV2Log = FileLog(
                        appIdV2.fileId.toHex(),
                        appIdV2.fileName,
                        appIdV2.length
                    )
                    masterFileLog.files.add(appIdV2Log)

                    val appIdV2FileData = downloadFile(
                        appIdV2.fileName,
                        appIdV2.fileId,
                        appIdV2.length,
                        appIdV2.signed,
                        appIdV2Log,
                        null
                    )

                    // The V2 size is computed from both identification files, so both must have
                    // been read first.
                    sizeG2V2 = fileData.getFileSizeG2(appIdV2FileData.file)
                    cardTypeToRead = CardType.G2_V2
                }else{
                    sizeG2 = fileData.getFileSizeG2()
                    cardTypeToRead = CardType.G2
                }
            }
            else -> {
                // Covers the remaining known status codes. Unknown codes already throw inside
                // validateResponse.
                throw CardFailedException(
                    masterFile.fileName,
                    response[response.size - 2].byteToHex(),
                    response[response.size - 1].byteToHex()
                )
            }
        }

        //  2. determine TACHOGRAPH size
        masterFile = MasterFile.DF_TACHOGRAPH
        masterFileLog = FileLog(masterFile.fileId.toHex(), masterFile.fileName, masterFile.length)
        cardLog.add(masterFileLog)

        response = selectTachographFile(masterFile.fileId)
        logRes = FileLog.CommandDataLog("selectFile")
        logRes.response.add(response.toHex())
        masterFileLog.commands.add(logRes)
        when (validateResponse(response, masterFile.fileName)) {
            ApduSwCode.FILE_NOT_FOUND ->{
                // Example: on a G2-only card the G2 select sets G2 and the G1 select returns 6A
                // 82. Nothing is thrown, and the method ends by returning sizeG2.
                if (cardTypeToRead != CardType.G2_V2 && cardTypeToRead != CardType.G2) {
                    throw CardFailedException(
                        masterFile.fileName,
                        response[response.size - 2].byteToHex(),
                        response[response.size - 1].byteToHex()
                    )
                }
            }
            ApduSwCode.OK -> {
                val applicationIdentifience = TachographFile.EF_APPLICATION_IDENTIFICATION

                val appIdLog = FileLog(
                    applicationIdentifience.fileId.toHex(),
                    applicationIdentifience.fileName,
                    applicationIdentifience.length
                )
                masterFileLog.files.add(appIdLog)
                // Example: a G1 size of 20000 and a sizeG2 of 30000 yield 50000. One of sizeG2 and
                // sizeG2V2 is always 0.
                return downloadFile(
                    applicationIdentifience.fileName,
                    applicationIdentifience.fileId,
                    applicationIdentifience.length,
                    applicationIdentifience.signed,
                    appIdLog,
                    null
                ).getFileSizeG1() + sizeG2 + sizeG2V2
            }
            else -> {
                throw CardFailedException(
                    masterFile.fileName,
                    response[response.size - 2].byteToHex(),
                    response[response.size - 1].byteToHex()
                )
            }
        }

        // Reached only when the G1 file is absent and a G2 file was found.
        return sizeG2 + sizeG2V2
    }

    /**
     * Called when the signature request answered 67 00. It tries Le values 64 through 132
     * inclusive, one APDU each, logs every response and returns the first that ends in 90 00. It
     * writes into the shared command array, so the accepted Le stays there for later files. If
     * none of the 69 values works, it throws with status 67 00 and the array is left holding 132.
     */
    @Throws(CardFailedException::class)
    private fun determineSignature(fileName: String, signatureLog: FileLog.CommandDataLog): ByteArray {
        for (i in 64..132) {
            computeDigitalSignatureCommand[4] = i.toByte()
            val rsp = readerInterface.sendApdu(computeDigitalSignatureCommand, true)
            signatureLog.response.add(rsp.toHex())

            if (rsp[rsp.size - 2] == 0x90.toByte() && rsp[rsp.size - 1] == 0x00.toByte()) {
                return rsp
            }
        }
        throw CardFailedException(
            fileName, 0x67.toByte().byteToHex(),
            0x00.toByte().byteToHex()
        )
    }

    /**
     * Selects the EF by id under the currently selected dedicated file, then reads it. For signed
     * files the order is PERFORM HASH OF FILE, then the chunked read, then COMPUTE DIGITAL
     * SIGNATURE, so the hash request is sent while this EF is selected and before its data is
     * read. Returns the data with the raw signature response, status bytes included, or with null
     * for unsigned files. A failed select, read or signature throws CardFailedException.
     */
    @Throws(CardFailedException::class)
    private fun downloadFile(
        fileName: String,
        fileId: ByteArray,
        fileLength: Int,
        signed: Boolean,
        fileLog: FileLog,
        progressListener: ProgressListener?
    ): FileData {
        LogTree.log("Read file: $fileName")

        // Working on a copy keeps the shared template unchanged between files.
        val selectFileCommand = selectByFileIdCommand.copyOf()
        selectFileCommand[5] = fileId[0]
        selectFileCommand[6] = fileId[1]

        selectFile(selectFileCommand, fileName, fileLog)

        if (signed) {
            // perform hash
            val rspPH = readerInterface.sendApdu(performHashOfFileCommand, true)
            val logPH = FileLog.CommandDataLog("performHashOfFile")
            logPH.response.add(rspPH.toHex())
            fileLog.commands.add(logPH)


            val result = readFileData(fileName, fileLength, fileLog, progressListener)

            // digital signature
            var rspDS = readerInterface.sendApdu(computeDigitalSignatureCommand, true)
            val logDS = FileLog.CommandDataLog("computeDigitalSignature")
            logDS.response.add(rspDS.toHex())
            fileLog.commands.add(logDS)

            // 67 00 is the wrong-length status, so other Le values are probed.
            if (
                rspDS[rspDS.size - 2] == 0x67.toByte() &&
                rspDS[rspDS.size - 1] == 0x00.toByte()
            ) {
                rspDS = determineSignature(fileName, logDS)
            }

            // Only the first status byte is tested here, so any response whose SW1 is 0x90 passes.
            if (
                rspDS[rspDS.size - 2] != 0x90.toByte()
            ) {
                throw CardFailedException(
                    fileName, rspDS[rspDS.size - 2].byteToHex(),
                    rspDS[rspDS.size - 1].byteToHex()
                )
            }

            return FileData(result, rspDS)
        } else {
            return FileData(readFileData(fileName, fileLength, fileLog, progressListener), null)
        }
    }

    /**
     * Reads the selected EF in READ BINARY chunks of at most 255 bytes, with P1-P2 carrying the
     * running offset, until the collected bytes reach the expected length. That length, fLength,
     * starts at fileLength and can change: a 6C XX reply sets it to offset plus XX, and a 67 00
     * reply on a certificate lowers it by one byte per attempt. Status bytes are stripped before
     * data is buffered and before the count is passed to progressListener.
     */
    @Throws(CardFailedException::class)
    private fun readFileData(
        fileName: String,
        fileLength: Int,
        fileLog: FileLog,
        progressListener: ProgressListener?
    ): ByteArray {

        val readFileCommand = readBinaryCommand.copyOf()

        val logRead = FileLog.CommandDataLog("readBinary")
        fileLog.commands.add(logRead)

        val buffer = ByteArrayOutputStream()

        var fLength = fileLength
        // For certificates, cyvavanFileSize first loses the nominal length and then regains every
        // received byte. The total thus ends up counting the real size: a nominal 341 with 300
        // actually read lowers it by 41.
        when (fileName) {
            CARD_MA_CERTIFICATE ->
                cyvavanFileSize -= fileLength
            CARD_SIGN_CERTIFICATE ->
                cyvavanFileSize -= fileLength
            LINK_CERTIFICATE ->
                cyvavanFileSize -= fileLength
            CA_CERTIFICATE ->
                cyvavanFileSize -= fileLength
            else ->
                Unit
        }

        var offset = 0
        // A 6C XX reply forces another pass even if the buffer already looks long enough. Example:
        // a file with length 0 first asks with Le 0x00; a 6C 40 reply sets fLength to 0x40 plus
        // offset 0, and the next pass asks for exactly 0x40 bytes.
        do {
            var portionSize = fLength - offset
            // Le is a single byte, so each chunk is capped at 0xFF bytes.
            if (portionSize > 0x00FF) {
                portionSize = 0x00FF
            }

            // Example: offset 300, or 0x012C, is sent as P1 0x01 and P2 0x2C.
            readFileCommand[2] = (offset shr 8).toByte()
            readFileCommand[3] = (offset and 0x00FF).toByte()
            readFileCommand[4] = (portionSize).toByte()

            val resData = readerInterface.sendApdu(readFileCommand, true)
            logRead.response.add(resData.toHex())

            val response = validateResponse(resData, fileName)
            when (response) {
                ApduSwCode.OK -> {
                    // The offset advances by what the card actually returned, which can be less
                    // than the Le requested.
                    buffer.write(resData, 0, resData.size - 2)
                    offset += resData.size - 2
                    when (fileName) {
                        CARD_MA_CERTIFICATE ->
                            cyvavanFileSize += resData.size - 2
                        CARD_SIGN_CERTIFICATE ->
                            cyvavanFileSize += resData.size - 2
                        LINK_CERTIFICATE ->
                            cyvavanFileSize += resData.size - 2
                        CA_CERTIFICATE ->
                            cyvavanFileSize += resData.size - 2
                        else ->
                            Unit
                    }
                    progressListener?.onDownloadProgress(resData.size - 2)
                }
                // Only certificates survive 67 00; any other file throws here.
                ApduSwCode.BAD_LENGTH ->
                    when (fileName) {
                        // Asking for one byte less on the next pass. Example: nominal 341, offset
                        // 255: a request for 86 fails, fLength becomes 340 and the next request is
                        // 85, and so on until the card accepts.
                        CARD_MA_CERTIFICATE ->
                            fLength = portionSize + offset - 1
                        CARD_SIGN_CERTIFICATE ->
                            fLength = portionSize + offset - 1
                        LINK_CERTIFICATE ->
                            fLength = portionSize + offset - 1
                        CA_CERTIFICATE ->
                            fLength = portionSize + offset - 1
                        else ->
                            throw CardFailedException(
                                fileName,
                                resData[0].byteToHex(),
                                resData[1].byteToHex()
                            )
                    }
                // the correct length is reported as an unsigned byte
                ApduSwCode.BAD_LENGTH_CORRECT_IS_XX -> fLength = (resData[1].toInt() and 0xFF) + offset
                else ->
                    throw CardFailedException(
                        fileName,
                        resData[0].byteToHex(),
                        resData[1].byteToHex()
                    )
            }
        } while (response == ApduSwCode.BAD_LENGTH_CORRECT_IS_XX || buffer.toByteArray().size < fLength)

        // Can exceed fileLength when an OK reply returns more bytes than the remaining length.
        return buffer.toByteArray()
    }

    /**
     * Sends a prepared SELECT and logs it. It throws on every status except 90 00, including
     * FILE_NOT_FOUND, whereas callers of selectTachographFile decide for themselves whether a
     * missing file is acceptable.
     */
    @Throws(CardFailedException::class)
    private fun selectFile(command: ByteArray, fileName: String, fileLog: FileLog) {
        val rsp = readerInterface.sendApdu(command, false)

        val logR = FileLog.CommandDataLog("selectFile")
        logR.response.add(rsp.toHex())
        fileLog.commands.add(logR)

        if (validateResponse(rsp, fileName) != ApduSwCode.OK) {
            throw CardFailedException(
                fileName,
                rsp[rsp.size - 2].byteToHex(),
                rsp[rsp.size - 1].byteToHex()
            )
        }
    }

    // select a dedicated file by its name
    private fun selectTachographFile(rid: ByteArray): ByteArray {
        // All six name bytes are copied, so rid must hold at least 6 bytes. The raw response is
        // returned unvalidated so callers can tell FILE_NOT_FOUND apart.
        val command = selectByNameCommand.copyOf()
        command[5] = rid[0]
        command[6] = rid[1]
        command[7] = rid[2]
        command[8] = rid[3]
        command[9] = rid[4]
        command[10] = rid[5]
        return readerInterface.sendApdu(command, false)
    }

    /**
     * Big-endian encoding of the low 32 bits; higher bits are dropped. Example: 0x0102030405
     * becomes 02 03 04 05.
     */
    private fun Long.toByteArray(): ByteArray = byteArrayOf(
        (this ushr 24).toByte(),
        (this ushr 16).toByte(),
        (this ushr 8).toByte(),
        this.toByte()
    )

    /**
     * Writes the current time, as 4 big-endian bytes of seconds since the epoch, at offset 0 of
     * EF_CARD_DOWNLOAD. The name guard throws IllegalStateException before any APDU is sent. The
     * file is selected again first, and the UPDATE BINARY response is recorded under updateBinary
     * in the file's log.
     */
    @Throws(CardFailedException::class)
    private fun updateCardDownloadFile(fileName: String, fileId: ByteArray, fileLog: FileLog) {
        if (fileName != CARD_DOWNLOAD) {
            throw IllegalStateException("not \"Card_Download\" file is being updated")
        }
        // Seconds since the epoch from the system clock, truncated to 4 bytes by toByteArray.
        val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val buffer = currentTimeInSeconds.toByteArray()

        val selectFileCommand = selectByFileIdCommand.copyOf()
        selectFileCommand[5] = fileId[0]
        selectFileCommand[6] = fileId[1]
        selectFile(selectFileCommand, fileName, fileLog)

        val updateFileCommand = updateBinaryCommand.copyOf()
        updateFileCommand[5] = buffer[0]
        updateFileCommand[6] = buffer[1]
        updateFileCommand[7] = buffer[2]
        updateFileCommand[8] = buffer[3]

        val rsp = readerInterface.sendApdu(updateFileCommand, true)

        val logU = FileLog.CommandDataLog("updateBinary")
        logU.response.add(rsp.toHex())
        fileLog.commands.add(logU)
    }

    /**
     * Classifies a response by its last two bytes. Fewer than two bytes throws, with the whole
     * response in hex as both status fields, and any pattern not listed throws with SW1 and SW2.
     * For 61 and 6C only SW1 is compared. Example: 63 C3 gives C3 and F0 equal to C0, hence
     * VERIFY_FAIL.
     */
    @Throws(CardFailedException::class)
    private fun validateResponse(rsp: ByteArray, fileName: String): ApduSwCode {
        if (rsp.size < 2) {
            throw CardFailedException(fileName,
                rsp.toHex(),
                rsp.toHex()
            )
        }
        return if (rsp[rsp.size - 2] == 0x90.toByte() && rsp[rsp.size - 1] == 0x00.toByte()) {
            ApduSwCode.OK
        } else if (rsp[rsp.size - 2] == 0x61.toByte()) { // OK_GET_RSP
            ApduSwCode.OK_GET_RSP
        } else if (rsp[rsp.size - 2] == 0x63.toByte() &&
            (rsp[rsp.size - 1] and 0xF0.toByte()) == 0xC0.toByte()
        ) { // VERIFY_FAIL
            ApduSwCode.VERIFY_FAIL
        } else if (rsp[rsp.size - 2] == 0x64.toByte() && rsp[rsp.size - 1] == 0x00.toByte()) { // MEMORY_UNCHANGED
            ApduSwCode.MEMORY_UNCHANGED
        } else if (rsp[rsp.size - 2] == 0x64.toByte() && rsp[rsp.size - 1] == 0x01.toByte()) { // COMMAND TIMEOUT
            ApduSwCode.COMMAND_TIMEOUT
        } else if (rsp[rsp.size - 2] == 0x67.toByte() && rsp[rsp.size - 1] == 0x00.toByte()) { // BAD LENGTH
            ApduSwCode.BAD_LENGTH
        } else if (rsp[rsp.size - 2] == 0x69.toByte() && rsp[rsp.size - 1] == 0x82.toByte()) { // SECURE CONDITIONS NOT SATISFIED
            ApduSwCode.SEC_CON_NOT_SATISFIED
        } else if (rsp[rsp.size - 2] == 0x69.toByte() && rsp[rsp.size - 1] == 0x83.toByte()) { // AUTHENTICATION BLOCKED
            ApduSwCode.AUTH_BLOCKED
        } else if (rsp[rsp.size - 2] == 0x6A.toByte() && rsp[rsp.size - 1] == 0x82.toByte()) { // FILE NOT FOUND
            ApduSwCode.FILE_NOT_FOUND
        } else if (rsp[rsp.size - 2] == 0x6B.toByte() && rsp[rsp.size - 1] == 0x00.toByte()) { // WRONG PARAM VALUE P1-P2
            ApduSwCode.WRONG_PARAM_P1_P2
        } else if (rsp[rsp.size - 2] == 0x6C.toByte()) { // BAD LENGTH - CORRECT LENGTH = XX
            ApduSwCode.BAD_LENGTH_CORRECT_IS_XX
        } else {

            throw CardFailedException(fileName,
                rsp[rsp.size - 2].byteToHex(),
                rsp[rsp.size - 1].byteToHex()

            )
        }
    }

    /**
     * The six entries named here are read only on cards that determineCardSize marked G2_V2.
     */
    private fun isG2V2File(file: TachographG2File): Boolean {
        return  when (file) {
            TachographG2File.EF_APPLICATION_IDENTIFICATION_V2,
            TachographG2File.EF_PLACES_AUTHENTICATION,
            TachographG2File.EF_GNSS_PLACES_AUTHENTICATION,
            TachographG2File.EF_BORDER_CROSSINGS,
            TachographG2File.EF_LOAD_UNLOAD_OPERATIONS,
            TachographG2File.EF_LOAD_TYPE_ENTRIES -> true
            else -> false
        }
    }

    /**
     * Reads one unsigned master-file EF into a new top-level log entry and appends it to the
     * output with its id. Received bytes are added to fileDownloadProgress, but no percentage is
     * emitted, because cyvavanFileSize is not known yet when run calls this.
     */
    @Throws(CardFailedException::class, IOException::class)
    private fun readCommonMasterFile(
        file: MasterFile,
        driverFile: FileOutputStream
    ) {
        LogTree.log("Read file from MF: ${file.fileName}")

        val masterFileLog = FileLog(file.fileId.toHex(), file.fileName, file.length)
        cardLog.add(masterFileLog)

        val masterFileData = downloadFile(
            file.fileName,
            file.fileId,
            file.length,
            false,
            masterFileLog,
            object : ProgressListener {
                override fun onDownloadProgress(progress: Int) {
                    fileDownloadProgress += progress
                }
            })

        driverFile.writeFile(
            file.fileId,
            masterFileData
        )
    }

    /**
     * Walks TachographFile in declaration order while DF_TACHOGRAPH is selected by the caller,
     * downloading and writing each file to the output. After EF_APPLICATION_IDENTIFICATION, a
     * non-tachograph result returns an empty CardOwnerData and leaves the rest unread.
     * EF_IDENTIFICATION builds the owner and checks it against driverCardNumber, and
     * EF_CARD_DOWNLOAD is then stamped with the current time.
     */
    @Throws(CardFailedException::class, NotDriverCardException::class, IOException::class)
    private fun readDFTachographG1(
        driverFile: FileOutputStream,
        masterFileLog: FileLog
    ): CardOwnerData {
        var cardOwner = CardOwnerData()

        // forEach is inline, so the return inside the lambda leaves the whole method, not just
        // this iteration.
        TachographFile.values().forEach { file ->
            val fLog = FileLog(file.fileId.toHex(), file.fileName, file.length)
            masterFileLog.files.add(fLog)
            val fileDataFile = downloadFile(
                file.fileName,
                file.fileId,
                file.length,
                file.signed,
                fLog,
                object: ProgressListener {
                    // Example: 12000 bytes received of a cyvavanFileSize of 48000 emits 25. A size
                    // of 0 emits 0 so the division never runs.
                    override fun onDownloadProgress(progress: Int) {
                        fileDownloadProgress += progress
                        if (cyvavanFileSize != 0) {
                            this@TachographInterface.progress.onNext(
                                fileDownloadProgress * 100 / cyvavanFileSize
                            )
                        } else {
                            this@TachographInterface.progress.onNext(0)
                        }
                    }
                })

            driverFile.writeFile(
                file.fileId,
                fileDataFile
            )

            when (file) {
                TachographFile.EF_APPLICATION_IDENTIFICATION -> {
                    if (!fileDataFile.isTachographCard) {// not a Tachograph card
                        return cardOwner
                    }
                }
                TachographFile.EF_CARD_DOWNLOAD -> {
                    updateCardDownloadFile(file.fileName, file.fileId, fLog)
                }
                TachographFile.EF_IDENTIFICATION -> {
                    cardOwner = fileDataFile.composeCardOwner()
                    // Compares the supplied number with the same-length prefix of the card id. A
                    // mismatch throws NotDriverCardException before EF_CARD_DOWNLOAD is reached
                    // and written.
                    if (driverCardNumber.isNotEmpty() && !driverCardNumber.contentEquals(cardOwner.cardId.substring(0, driverCardNumber.length))){
                        throw NotDriverCardException(cardOwner, driverCardNumber)
                    }
                }
                else -> Unit
            }
        }

        return cardOwner
    }

    /**
     * Same walk as readDFTachographG1 but over TachographG2File, while DF_TACHOGRAPH_G2 is
     * selected by the caller. Files named in isG2V2File are skipped unless cardTypeToRead is
     * G2_V2, which determineCardSize must already have set.
     */
    @Throws(CardFailedException::class, NotDriverCardException::class, IOException::class)
    private fun readDFTachographG2(
        driverFile: FileOutputStream,
        masterFileLog: FileLog
    ): CardOwnerData {
        var cardOwner = CardOwnerData()

        TachographG2File.values().forEach { file ->
            if (cardTypeToRead == CardType.G2_V2 || !isG2V2File(file)) {
                val fLog = FileLog(file.fileId.toHex(), file.fileName, file.length)
                masterFileLog.files.add(fLog)
                val fileDataFile = downloadFile(
                    file.fileName,
                    file.fileId,
                    file.length,
                    file.signed,
                    fLog,
                    object : ProgressListener {
                        override fun onDownloadProgress(progress: Int) {
                            fileDownloadProgress += progress
                            if (cyvavanFileSize != 0) {
                                this@TachographInterface.progress.onNext(
                                    fileDownloadProgress * 100 / cyvavanFileSize
                                )
                            } else {
                                this@TachographInterface.progress.onNext(0)
                            }
                        }
                    }
                )

                // G2 files are written with the extra true argument, unlike the G1 and master-file
                // writes.
                driverFile.writeFile(
                    file.fileId,
                    fileDataFile,
                    true
                )

                when (file) {
                    TachographG2File.EF_APPLICATION_IDENTIFICATION -> {
                        if (!fileDataFile.isTachographCard) {// not a Tachograph card
                            return cardOwner
                        }
                    }
                    TachographG2File.EF_CARD_DOWNLOAD -> {
                        updateCardDownloadFile(file.fileName, file.fileId, fLog)
                    }
                    TachographG2File.EF_IDENTIFICATION -> {
                        cardOwner = fileDataFile.composeCardOwner()
                        if (driverCardNumber.isNotEmpty() && !driverCardNumber.contentEquals(cardOwner.cardId.substring(0, driverCardNumber.length))) {
                            throw NotDriverCardException(cardOwner, driverCardNumber)
                        }
                    }
                    else -> Unit
                }
            }
        }

        return cardOwner
    }

    /**
     * Does one complete read. It resets state, reads the two master-file records, sizes the card,
     * then reads the G2 dedicated file if present and the G1 one if present, writing everything to
     * filePath in that order. On success it emits complete with the owner; any exception is
     * reported and emitted on error instead, and is not rethrown.
     */
    override fun run() {
        try {
            fileDownloadProgress = 0
            cardLog.clear()
            readerInterface.on()
            var cardOwner = CardOwnerData()
            // determineCardSize also resets this, but it is set here too so state from an earlier
            // run does not leak in.
            cardTypeToRead = CardType.G1

            // FileOutputStream truncates any existing file at filePath before card data is read.
            val driverFile = FileOutputStream(filePath)

            readCommonMasterFile(MasterFile.EF_ICC, driverFile)
            readCommonMasterFile(MasterFile.EF_IC, driverFile)

            // Must precede both dedicated-file walks: it sets cardTypeToRead and the denominator
            // the progress listeners divide by.
            cyvavanFileSize = determineCardSize()
            // Drops the log entries from the master-file reads and the sizing pass, so the debug
            // log covers the dedicated-file reads and any later error.
            cardLog.clear()

            var isTachographG2 = false

            // go to DF_TACHOGRAPH_G2
            var masterFile = MasterFile.DF_TACHOGRAPH_G2
            LogTree.log("Read file from MF: ${masterFile.fileName}")

            var masterFileLog = FileLog(
                masterFile.fileId.toHex(),
                masterFile.fileName,
                masterFile.length
            )
            cardLog.add(masterFileLog)

            var response = selectTachographFile(masterFile.fileId) // select DF_TACHOGRAPH_G2
            val masterFileLogRes = FileLog.CommandDataLog("selectFile")
            masterFileLogRes.response.add(response.toHex())
            masterFileLog.commands.add(masterFileLogRes)

            when (validateResponse(response, masterFile.fileName)) {
                // A card without the G2 file continues to the G1 branch, which then requires
                // DF_TACHOGRAPH.
                ApduSwCode.FILE_NOT_FOUND -> {
                }
                ApduSwCode.OK -> {
                    isTachographG2 = true
                    cardOwner = readDFTachographG2(driverFile, masterFileLog)
                }
                else -> {
                    throw CardFailedException(
                        masterFile.fileName,
                        response[response.size - 2].byteToHex(),
                        response[response.size - 1].byteToHex()
                    )
                }
            }

            // go to DF_TACHOGRAPH
            masterFile = MasterFile.DF_TACHOGRAPH
            LogTree.log("Read file from MF: ${masterFile.fileName}")

            masterFileLog = FileLog(
                masterFile.fileId.toHex(),
                masterFile.fileName,
                masterFile.length
            )
            cardLog.add(masterFileLog)

            response = selectTachographFile(masterFile.fileId) // select DF_TACHOGRAPH
            val logNule = FileLog.CommandDataLog("selectFile")
            logNule.response.add(response.toHex())
            masterFileLog.commands.add(logNule)

            when (validateResponse(response, masterFile.fileName)) {
                ApduSwCode.FILE_NOT_FOUND -> {
                   // A missing G1 file is accepted only after a G2 file was read.
                   if (!isTachographG2) {
                        throw CardFailedException(
                            masterFile.fileName,
                            response[response.size - 2].byteToHex(),
                            response[response.size - 1].byteToHex()
                        )
                    }
                }
                ApduSwCode.OK -> {
                    // On cards with both files, the G1 owner replaces the one read from G2.
                    cardOwner = readDFTachographG1(driverFile, masterFileLog)
                }
                else -> {
                    throw CardFailedException(
                        masterFile.fileName,
                        response[response.size - 2].byteToHex(),
                        response[response.size - 1].byteToHex()
                    )
                }
            }

            // The output is flushed and closed before complete is emitted.
            driverFile.flush()
            driverFile.close()

            // Only debugMode 1 produces the JSON log; any other value sends null.
            val log = if (debugMode == 1) GsonBuilder().setPrettyPrinting().create().toJson(cardLog) else null
            complete.onNext(Pair(cardOwner, log))

        } catch (e: Exception) {
            // Every exception type ends here, including CardFailedException,
            // NotDriverCardException and IOException.
            SlackErrorReporter.reportThrowable(e)
            // The error is attached to the most recent top-level entry, if there is one, so the
            // JSON shows where reading stopped.
            cardLog.lastOrNull()?.let {
                it.commands.add(
                    FileLog.CommandDataLog("handleErrors").apply {
                        response.add("Exception: ${e.javaClass.canonicalName}, Message: ${e.getLocalizedMessage()}")
                    }
                )
            }
            val log = if (debugMode == 1) GsonBuilder().setPrettyPrinting().create().toJson(cardLog) else null
            error.onNext(Pair(e, log))
        }
    }

    /**
     * The file-name strings serve both as enum labels and as the keys readFileData and
     * updateCardDownloadFile match against.
     */
    companion object {
        private const val IC = ""
        private const val ICC = ""
        private const val APPLICATION_IDENTIFICATION = "EF_APPLICATION_IDENTIFICATION"
        private const val IDENTIFICATION = "EF_IDENTIFICATION"
        private const val CARD_CERTIFICATE = "EF_CARD_CERTIFICATE"
        private const val CA_CERTIFICATE = "EF_CA_CERTIFICATE"
        private const val CARD_DOWNLOAD = "EF_CARD_DOWNLOAD"
        private const val DRIVING_LICENCE_INFO = "EF_DRIVING_LICENCE_INFO"
        private const val EVENTS_DATA = "EF_EVENTS_DATA"
        private const val FAULTS_DATA = "EF_FAULTS_DATA"
        private const val DRIVER_ACTIVITY_DATA = "EF_DRIVER_ACTIVITY_DATA"
        private const val VEHICLES_USED = "EF_VEHICLES_USED"
        private const val PLACES = "EF_PLACES"
        private const val CURRENT_USAGE = "EF_CURRENT_USAGE"
        private const val CONTROL_ACTIVITY_DATA = "EF_CONTROL_ACTIVITY_DATA"
        private const val SPECIFIC_CONDITIONS = "EF_SPECIFIC_CONDITIONS"

        private const val TACHOGRAPH_G1 = "DF_TACHOGRAPH"
        private const val TACHOGRAPH_G2 = "DF_TACHOGRAPH_G2"

        private const val GNSS_PLACES = ""
        private const val VEHICLE_UNITS_USED = "EF_VEHICLE_UNITS_USED"
        private const val APPLICATION_IDENTIFICATION_V2 = "EF_APPLICATION_IDENTIFICATION_V2"
        private const val PLACES_AUTHENTICATION = "EF_PLACES_AUTHENTICATION"
        private const val GNSS_PLACES_AUTHENTICATION = "EF_GNSS_PLACES_AUTHENTICATION"
        private const val BORDER_CROSSINGS = "EF_BORDER_CROSSINGS"
        private const val LOAD_UNLOAD_OPERATIONS = "EF_LOAD_UNLOAD_OPERATIONS"
        private const val LOAD_TYPE_ENTRIES = "EF_LOAD_TYPE_ENTRIES"

        private const val CARD_MA_CERTIFICATE= "EF_CARD_MA_CERTIFICATE"
        private const val CARD_SIGN_CERTIFICATE= "EF_CARD_SIGN_CERTIFICATE"
        private const val LINK_CERTIFICATE= "EF_LINK_CERTIFICATE"

        private const val LOG_HANDLE_ERRORS = "handleErrors"
        private const val LOG_SELECT_FILE = "selectFile"
        private const val LOG_READ_BINARY = "readBinary"
        private const val LOG_PERFORM_HASH_OF_FILE = "performHashOfFile"
        private const val LOG_COMPUTE_DIGITAL_SIGNATURE = "computeDigitalSignature"
        private const val LOG_UPDATE_BINARY = "updateBinary"

        /**
         * Compared with the version read from the G2 application identification to choose between
         * CardType.G2 and CardType.G2_V2.
         */
        private const val G2V2_STRUCTURE_VERSION = 0x0101
    }
}
