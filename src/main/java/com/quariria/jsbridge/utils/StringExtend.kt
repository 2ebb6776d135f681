/*
 * Helpers for converting and checking strings and byte arrays: lenient number parsing, version
 * comparison, hex and Base64 conversion, masking, and reading fields from hex-encoded device
 * replies. The reply checks read fixed character positions of an uppercase hex string like the one
 * ByteArray.toHexString produces, with characters 8–9 holding a version byte and 10–13 a sequence
 * field. Two splitters break a log into length-prefixed records, one from raw bytes and one from
 * hex text, and each recurses until the input is used up.
 */
package com.quariria.jsbridge.utils

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Formatter
import java.util.Locale
import java.util.regex.Pattern

const val HEX_STR = "0123456789ABCDEF"

/**
 * Null or empty input does not count as a placeholder; only the exact strings "--" and "- -" do.
 */
fun isDefaultInvalidValue(value: String?): Boolean {
    if (value.isNullOrEmpty())
        return false
    return value == "--" || value == "- -"
}

/**
 * Anything after the first dot is dropped before parsing, so "12.7" gives 12. Empty or unparsable
 * input gives 0 after the stack trace is printed.
 */
fun toInt(value: String): Int {
    if (TextUtils.isEmpty(value)) return 0
    return try {
        var str = value
        if (value.indexOf(".") > -1)
            str = (value.split("."))[0]
        Integer.parseInt(str)
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    }
}

fun toLong(value: String): Long {
    if (TextUtils.isEmpty(value)) return 0L
    return try {
        value.toLong()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0L
    }
}

fun toDouble(value: String): Double {
    if (TextUtils.isEmpty(value)) return 0.0
    return try {
        value.toDouble()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0.0
    }
}

fun toFloat(value: String): Float {
    if (TextUtils.isEmpty(value)) return 0f
    return try {
        value.toFloat()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0f
    }
}

/**
 * Builds an id from the current epoch milliseconds, with the prefix in front when one is given.
 */
fun buildTransaction(prefix: String?): String {
    if (prefix == null) {
        return System.currentTimeMillis().toString()
    }
    return prefix + System.currentTimeMillis()
}

/**
 * 比较两个版本号, 判断本地版本号是否低于线上版本号
 *
 * 接收者为线上版本号
 * @param versionOld 本地版本号
 */
fun String.compareVersion_2(versionOld: String): Boolean {
    // return true为符合规则， false 为不符合
    return compareVersion(versionOld, this) == -1
}

/**
 * Compares dot-separated numeric parts from left to right and returns -1, 0 or 1, so "1.2" against
 * "1.10" gives -1 because 2 < 10. When one list is a prefix of the other, the longer one wins, so
 * "1.2.0" beats "1.2".
 */
private fun compareVersion(v1: String, v2: String): Int {
    val versionArr1 = v1.split(".")
    val versionArr2 = v2.split(".")
    for (i in 0 until minOf(versionArr1.size, versionArr2.size)) {
        if (versionArr1[i].toInt() < versionArr2[i].toInt()) return -1
        if (versionArr1[i].toInt() > versionArr2[i].toInt()) return 1
    }
    return if (versionArr1.size == versionArr2.size) 0 else if (versionArr1.size > versionArr2.size) 1 else -1
}

fun String?.isHexString(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    var str: String = this
    // A leading 0x or 0X is stripped, so "0x1F" is hex but "0x" alone is not, because the rest
    // must hold at least one digit.
    if (this.startsWith("0x", true)) {
        str = this.substring(2)
    }
    return Pattern.compile("[0-9a-fA-F]+").matcher(str).matches()
}

fun userNameRegex(): String {
    return "[^a-zA-Z0-9\\u4E00-\\u9FA5_]"
}

fun String?.isJSONValid(): Boolean {
    if (this == null) return false
    try {
        // Parsing as Any accepts objects, arrays and primitives; only syntax or IO errors give
        // false.
        Gson().getAdapter(Any::class.java).fromJson(this)
        return true
    } catch (e: JsonSyntaxException) {
        return false
    } catch (e: IOException) {
        return false
    }
}

fun toByteArray(_long: Long): ByteArray {
    // ByteBuffer writes big-endian, so 1L becomes seven zero bytes followed by 0x01.
    return ByteBuffer.allocate(Long.SIZE_BYTES).putLong(_long).array()
}

fun String.isJSONStr():Boolean{
    return this.isJSONValid()
}

/**
 * Only the length is checked, so any 11-character string passes.
 */
fun String.isMobile(): Boolean {
    return this.length == 11
}

fun String?.replaceBlank(): String {
    var dest = ""
    if (this != null) {
        // The \s* alternative already matches every whitespace run, so all whitespace is removed;
        // null yields "".
        dest = Pattern.compile("\\s*|\\t|\\r|\\n").matcher(this).replaceAll("")
    }
    return dest
}

fun ByteArray.getSHA256(): ByteArray {
    var hash = ByteArray(0)
    try {
        val algorithm = MessageDigest.getInstance("SHA-256")
        algorithm.update(this)
        // Returns the 32-byte digest, or an empty array if the digest could not be computed.
        hash = algorithm.digest()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return hash
}

fun ByteArray.getLastByte(): Byte? {
    if (this.isEmpty()) return null
    return this[this.size - 1]
}

fun Int.toHexString(): String {
    val str = this.toString(16)
    // Pads to two lowercase digits: 10 gives "0a", 255 gives "ff" and 256 gives "100".
    return if (str.length == 1) "0$str" else str
}

/**
 * Goes through the lenient toInt above, so "10.5" gives "0a" and bad input gives "00".
 */
fun String.toIntToHexString(): String {
    val str = toInt(this).toString(16)
    return if (str.length == 1) "0$str" else str
}

fun String?.takeLastEx(n: Int): String {
    if (this.isNullOrEmpty()) return ""
    // When n exceeds the length, the whole string is returned.
    if (n > this.length) return this.toString()

    return this.takeLast(n).toString()
}

/**
 * Keeps n characters at each end around "***", so "13812345678" becomes "1381***5678"; strings
 * shorter than n come back whole.
 */
fun String?.takeHeadTail(n: Int = 4): String {
    if (this.isNullOrEmpty()) return ""
    if (n > this.length) return this.toString()

    val head = this.substring(0, n)
    return head + "***" + this.takeLastEx(n)
}

/**
 * 是否是内容正常的成功（不管约定的什么协议，只要前arr个字节是00，认为是成功）
 */
fun ByteArray?.isSuccessResult(arr: Int = 1): Boolean {
    if (this == null) return false
    if (this.isEmpty())
        return false
    var sameCompare = ""
    // With arr = 2 the prefix is "0000", so the first two bytes must be zero; arr = 0 accepts any
    // non-empty array.
    for (i in 0 until arr)
        sameCompare += "00"
    return this.toHexString().startsWith(sameCompare)
}

/**
 * 是否是内容正常的成功（去掉第一字节后内容为0000，认为是成功）
 */
fun ByteArray?.isSuccessVboxResult(): Boolean {
    if (this == null) return false
    if (this.isEmpty())
        return false

    val hexStr = this.toHexString()
    // Dropping the first byte and then requiring "0000" means the array must be exactly three
    // bytes long with the last two zero.
    return hexStr.substring(2) == "0000"
}

/**
 * 返回内容为0101时返回true
 */
fun ByteArray.isUnSupportUri(): Boolean {
    if (this.isEmpty())
        return false
    // True only for the exact two bytes 0x01 0x01.
    return this.toHexString().equals("0101")
}

/**
 * NO_WRAP keeps the output on one line; any failure yields an empty result instead of throwing.
 */
fun ByteArray.getBase64Encode(): ByteArray {
    return try {
        Base64.encode(this, Base64.NO_WRAP)
    } catch (ex: Throwable) {
        ex.printStackTrace()
        ByteArray(0)
    }
}

/**
 * NO_WRAP is used here as well, and input that cannot be decoded yields an empty array.
 */
fun String.getBase64Decode(): ByteArray {
    return try {
        Base64.decode(this, Base64.NO_WRAP)
    } catch (ex: Throwable) {
        ex.printStackTrace()
        ByteArray(0)
    }
}

fun ByteArray.getBase64EncodeString(): String {
    return try {
        Base64.encodeToString(this, Base64.NO_WRAP)
    } catch (ex: Throwable) {
        ex.printStackTrace()
        ""
    }
}

fun String.isUserNameRegex(): Boolean {
    val regEx = userNameRegex()
    val p = Pattern.compile(regEx)
    val m = p.matcher(this)
    // Passes when no character outside letters, digits, underscore and the CJK range is found, so
    // the empty string passes.
    return !m.find()
}

/**
 * 把字节输出十六进制字符串
 */
fun Byte.toHexString(): String {
    return Formatter().format("%02X", this).toString()
}

/**
 * 把字节数组输出十六进制字符串
 */
fun ByteArray.toHexString(): String {
    // Formatter appends to one buffer, so each toString returns everything written so far, and the
    // last one is the full uppercase hex.
    val formatter = Formatter()
    var value = ""
    for (b in this) {
        value = formatter.format("%02X", b).toString()
    }
    return value
}

//是否托管成功
fun String.isStudySuccessResult() = this.substring(0, 2).toInt()

//返回的seq大于当前的seq，或者返回的seq为0时，可以使用
fun String.isCanUseSequence(other: String): Boolean {
    // Compares the two sequence fields. A reply whose field is 0 is always usable, and this
    // includes any reply shorter than 20 characters.
    val cacheSeqInt = this.getConditionSequenceId()
    val resultSeqInt = other.getConditionSequenceId()

    return (resultSeqInt > cacheSeqInt || resultSeqInt == 0)
}

fun String.getConditionSequenceId(): Int {
    if (this.length < 10 + 10) {
        //小于长度
        return 0
    }
    // Characters 10–13 are read as hex, so "001A" there gives 26.
    return this.substring(10, 14).toInt(16)
}

fun ByteArray.twoBytesToInt(isBigEnding: Boolean = true): Int {
    // Fewer than two bytes gives 0; otherwise only the first two bytes are used. Big-endian [0x10,
    // 0x20] gives 4128 (0x1020), and little-endian gives 0x2010.
    if (this.isEmpty() || this.size < 2) return 0
    //isBigEnding==true: 大端,0x1020:   [0x10, 0x20]
    return if (isBigEnding) {
        (((this[0].toInt() and 0xFF) shl 8) or (this[1].toInt() and 0xFF))
    } else {
        (((this[1].toInt() and 0xFF) shl 8) or (this[0].toInt() and 0xFF))
    }
}

fun String.conditionAck(): Boolean {
    // The protocol version is checked only when the sequence field is "0000" or "FFFF".
    val d0: String = this.substring(10, 14)
    if (d0 == "0000" || d0 == "FFFF") {
        return this.isNewProtocolVersion() //返回的是新版本号才处理
    } else {
        return false
    }
}

/**
 * false 为旧版本
 */
fun String.isNewProtocolVersion(): Boolean {
    val d4: String = this.substring(8, 10)
    // The version byte at characters 8–9 must exceed 0xF0, so only F1 to FF count as new.
    return d4.toInt(16) > "F0".toInt(16)
}

fun hexToByteArray(hex: String?): ByteArray {
    if (hex.isNullOrEmpty()) return ByteArray(0)
    return hexStringToByteArray(hex)
}

fun String?.toHtml(): Spanned? {
    if (this.isNullOrEmpty()) return null
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * 十六进制字符串转字节数组，每两个字符组成一个字节
 */
fun hexStringToByteArray(s: String?): ByteArray {
    if (s.isNullOrEmpty()) return ByteArray(0)
    val sb = StringBuilder(s)
    val sh = sb.toString().uppercase(Locale.CHINA)
    // Each pair of characters forms one byte, so an odd trailing character is ignored; "1a2B"
    // becomes [0x1A, 0x2B] after upper-casing.
    val len = sh.length / 2
    val b = ByteArray(len)
    val ch = sh.toCharArray()
    (0 until len).forEach { i ->
        val pos = i * 2
        b[i] = (HEX_STR.indexOf(ch[pos]) shl 4 or HEX_STR.indexOf(ch[pos + 1])).toByte()
    }
    return b
}

fun ByteArray.cloneEx(): ByteArray {
    if (this.isEmpty()) return ByteArray(0)
    return this.clone()
}

/**
 * 取序列号字段（第10到14个字符）
 */
fun String.getConditionSequenceIdStr(): String {
    return this.substring(10, 14)
}

fun ByteArray.analysisClog(): ArrayList<String> {
    var logList: ArrayList<String> = arrayListOf()
    // Records are read from offset 0, so the input must start on a record header.
    this.getClogForIndex(0, logList)
    return logList
}

fun String.getClogList(): ArrayList<String> {
    var logList: ArrayList<String> = arrayListOf()
    val clog = this
    // The hex form uses four hex characters for the byte length, so "0002AABB0001CC" splits into
    // "AABB" and "CC".
    val length = clog.getClogDataLength()
    clog.getClogSingle(length, logList)
    return logList
}

//获取Clog原始字符串长度
private fun String.getClogDataLength(): Int {
    // A string of four characters or fewer yields length 0.
    if (this.length > 4)
        return this.subSequence(0, 4).toString().toInt(16)
    else
        return 0
}

//通过Clog自动分器
@SuppressLint("NewApi")
fun ByteArray.getClogForIndex(start: Int, logList: ArrayList<String>) {
    //1.先取头部拿长度
    val bytes = ByteArray(2)
    System.arraycopy(this, start, bytes, 0, 2)
    // Each record starts with a two-byte big-endian length, so the bytes 00 02 AA BB 00 01 CC give
    // two records, AA BB and CC.
    val length = bytes.twoBytesToInt(true)

    //2.根据长度，获取内容
    val arrLen = ByteArray(length)
    var pos = start + 2
    System.arraycopy(this, pos, arrLen, 0, length) //取对应的长度
    pos += length

    //3.转码 base64 装入对应的行
    val value = java.util.Base64.getEncoder().encodeToString(arrLen)
    // Each payload is stored Base64-encoded, using java.util.Base64 rather than the Android class.
    logList.add(value)

    // Recurses at the next header until the offset reaches the end of the array.
    if (pos < this.size) {
        this.getClogForIndex(pos, logList)
    }
}

private fun String.getClogSingle(length: Int, logList: ArrayList<String>) {
    val clog = this
    if (clog.length > 4) {
        // The length counts bytes, so length * 2 hex characters are taken as the record and kept
        // as hex text.
        val clogSub = clog.drop(4) //丢掉4个长度

        //先拿当前条
        val clogHadData = clogSub.take(length * 2)
        logList.add(clogHadData)

        //有数据继续拿下一条
        val newClogSub = clogSub.drop(length * 2)
        // Whatever follows is read as the next record, with its own four-character length.
        if (newClogSub.isNotEmpty()) {
            newClogSub.getClogSingle(newClogSub.getClogDataLength(), logList)
        }
    }
}
