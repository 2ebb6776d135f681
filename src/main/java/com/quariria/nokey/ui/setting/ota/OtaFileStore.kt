/*
 * Finds, reads and slices a per-vehicle OTA file named after the vehicle's sn with a .bin
 * extension, kept under the app's external "files" directory. resolveFilePath builds the path that
 * both readers use, and it can delete an existing file first. readFirmware cuts the content down
 * to the length given by parseLength. splitIntoChunks cuts any byte array into fixed-size pieces.
 */
package com.quariria.nokey.ui.setting.ota

import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileInputStream

internal object OtaFileStore {

    // 首字节为有效数据长度，只返回该长度内的数据
    fun readFirmware(sn: String): ByteArray {
        val filePath = resolveFilePath(sn)
        val otaFile = File(filePath)
        if (!otaFile.exists()) {
            return ByteArray(0)
        }
        val inputStream = FileInputStream(otaFile)
        val fileBytes = inputStream.readBytes()
        val total = parseLength(fileBytes)
        // A file shorter than the length it declares yields an empty array, the same as a missing
        // file.
        if (fileBytes.size < total) {
            inputStream.close()
            return ByteArray(0)
        }
        // The copy starts at offset 0, so the length byte counts toward the total: a first byte of
        // 0x05 returns bytes 0 through 4.
        val parsedFileArr = ByteArray(total)
        System.arraycopy(fileBytes, 0, parsedFileArr, 0, total)
        inputStream.close()
        return parsedFileArr
    }

    /**
     * With deleteExisting, an old file is removed but its path is still returned. If
     * getExternalFilesDir returns null, the !! throws here.
     */
    fun resolveFilePath(sn: String, deleteExisting: Boolean = false): String {
        var path = Utils.getApp().getExternalFilesDir("files")!!.absolutePath +
            File.separator + sn + ".bin"
        val file = File(path)
        if (file.exists() && deleteExisting) {
            file.delete()
        }
        return path
    }

    fun readFileBytes(sn: String): ByteArray {
        val filePath = resolveFilePath(sn)
        val otaFile = File(filePath)
        if (!otaFile.exists()) {
            return ByteArray(0)
        }
        val inputStream = FileInputStream(otaFile)
        val fileBytes = inputStream.readBytes()
        inputStream.close()
        return fileBytes
    }

    fun splitIntoChunks(data: ByteArray, chunkSize: Int): List<ByteArray> {
        val sizeListArr = ArrayList<ByteArray>()
        // chunkSize must be positive, since zero throws on this division. For example, 10 bytes
        // with a size of 4 give pieces of 4, 4 and a trailing 2.
        val totalFrame: Int = data.size / chunkSize

        for (i in 0 until totalFrame) {
            val tttArr = ByteArray(chunkSize)
            System.arraycopy(data, i * chunkSize, tttArr, 0, chunkSize)
            sizeListArr.add(tttArr)
        }

        val totalSize: Int = totalFrame * chunkSize
        if (totalSize < data.size) {
            val tttArr = ByteArray(data.size - totalSize)
            System.arraycopy(data, totalSize, tttArr, 0, tttArr.size)
            sizeListArr.add(tttArr)
        }

        return sizeListArr
    }

    fun parseLength(fileBytes: ByteArray): Int {
        if (fileBytes.isEmpty()) {
            return 0
        }
        // Reading the byte as unsigned keeps the range 0..255, so 0xC8 gives 200 rather than -56.
        return fileBytes[0].toUByte().toInt()
    }
}
