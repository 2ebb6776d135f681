/*
 * Helpers for strings and byte arrays: lenient number parsing that falls back to zero, hex and
 * Base64 conversion, input checks, hashing, and reading fields out of protocol frames. Most frame
 * checks first turn bytes into an uppercase hex string with ByteArray.toHexString and then read
 * character positions, so two characters make one byte and characters 8 to 10 are the fifth byte.
 * The two clog parsers are recursive: each call takes one length-prefixed record and passes the
 * rest onward. The only shared state touched is XCache, in updateDefaultSn.
 */
package com.quariria.nokey.architecture.utils

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import androidx.core.text.HtmlCompat
import androidx.core.util.PatternsCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.common.Constant
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Formatter
import java.util.Locale

/**
 * @description 处理异常后到数据
 */
fun String.abnormalWarn(): String = this.replace("[", "").replace("]", "").replace(",", "/").replace("，", "/")
    .replace(" ", "")


/**
 * Returns the last index characters, or the whole string when index is larger, e.g. ("ABCDEF", 3)
 * gives "DEF".
 */
fun takeLastEx(str: String?, index: Int): String {
    if (str.isNullOrEmpty()) {
        return ""
    }
    return if (index > str.length) {
        str
    } else str.takeLast(index)

}

fun takeHeadTail(str: String?, index: Int = 4): String {
    if (str.isNullOrEmpty()) {
        return ""
    }
    // Keeps index characters from each end around "***", e.g. ("13812345678", 4) gives
    // "1381***5678".
    return if (index > str.length) {
        str
    } else "${str.substring(0, index)}***${str.takeLast(index)}"

}

/**
 *  去掉车辆状态拼接的”(剩余电量百分比)“
 *
 */
fun String?.replaceName(): String? {
    // Removes every occurrence of the literal marker; null stays null.
    return this?.replace("(剩余电量百分比)", "")

}

/**
 * String to float
 */
fun toFloat(value: String): Float {
    // Empty input and unparsable input both give 0F, so callers cannot tell them apart from a real
    // zero.
    if (TextUtils.isEmpty(value)) return 0F
    return try {
        value.toFloat()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0F
    }
}

fun String?.toHtml(): Spanned? {
    // Null or empty input gives null rather than an empty Spanned.
    if (this.isNullOrEmpty()) {
        return null
    }
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * String to int
 */
fun toInt(value: String): Int {
    if (TextUtils.isEmpty(value)) return 0
    return try {
        // Keeps only the text before the first dot without rounding: "12.9" gives 12 and "-3.7"
        // gives -3, while ".5" leaves an empty part that fails and gives 0.
        if (value.indexOf(".") > -1) {
            value.split(".")[0].toInt()
        } else {
            value.toInt()
        }
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    }
}

/**
 * String to double
 */
fun toDouble(value: String): Double {
    // Same fallback as toFloat: empty or bad text gives 0.0.
    if (TextUtils.isEmpty(value)) return 0.0
    return try {
        value.toDouble()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0.0
    }
}

/**
 * String to long
 */
fun toLong(value: String): Long {
    // Decimal text such as "1.5" is not truncated here as it is in toInt, so it falls to 0.
    if (TextUtils.isEmpty(value)) return 0L
    return try {
        value.toLong()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    }
}

/**
 * @description Byte数组转String
 */
fun ByteArray.toHexString(): String {
    if (this.isEmpty()) {
        return ""
    }
    val ret = Formatter()
    for (b: Byte in this) {
        // %02X writes two uppercase characters per byte, and negative bytes wrap, so -1 gives
        // "FF"; the result is always twice the array length.
        ret.format("%02X", b)
    }
    return ret.toString()
}


/**
 * @description 16进制 转Byte数组
 */

fun String?.hexStringToByteArray(): ByteArray {
    if (this.isNullOrEmpty()) {
        return ByteArray(0)
    }
    // Uppercasing lets lowercase digits match the lookup table. With an odd length the last
    // character is dropped because the size is c.size / 2, e.g. "0aFf" gives [0x0A, 0xFF].
    val c: CharArray = this.uppercase(Locale.CHINA).toCharArray()
    val byteArray = ByteArray(c.size / 2)
    for (i in byteArray.indices) {
        val position = i * 2
        byteArray[i] =
            ("0123456789ABCDEF".indexOf(c[position]) shl 4 or "0123456789ABCDEF".indexOf(c[position + 1])).toByte()
    }
    return byteArray
}

/**
 * 密码正则表达式
 */

fun String?.isValidPassword(): Boolean {
    // Accepts 8 to 20 characters drawn only from the three Constant.Regex classes, and at least
    // two of those classes must appear.
    if (this == null) return false
    val regex = Constant.Regex
    val pattern = "[${regex.abcRegex.pattern}${regex.numberRegex.pattern}${regex.charRegex.pattern}]{8,20}"
    return if (!pattern.toRegex().matches(this))
        false
    else {
        var ret = 0
        // Counts how many of the three categories occur; a single category fails even when the
        // length fits.
        if (regex.abcRegex.containsMatchIn(this)) ret++
        if (regex.numberRegex.containsMatchIn(this)) ret++
        if (regex.charRegex.containsMatchIn(this)) ret++

        ret >= 2
    }
}

fun String?.isValidEmail(): Boolean {
    if (this == null) return false
    // The whole string must match, not only part of it.
    val pattern = PatternsCompat.EMAIL_ADDRESS
    return pattern.toRegex().matches(this)
}

fun String.isMobile(): Boolean {
    // Only the length is checked, so any 11 characters pass.
    return this.length == 11
}

fun String.updateDefaultSn() {
    // Stored in XCache under the key "default_vehicle_sn".
    XCache.saveValue("default_vehicle_sn", this)
}

/**
 * 当数为0.00时候返回0
 */
fun String.subZeroAndDot(): String {
    var s = this
    // Only acts when a dot is present after the first character: "12.500" gives "12.5", and "3.00"
    // gives "3." and then "3". "100" is left alone because it has no dot.
    if (s.indexOf(".") > 0) {
        s = s.replace("0+?$".toRegex(), "")
        s = s.replace("[.]$".toRegex(), "")
    }
    return s
}

/**
 * 判断协议版本字节是否大于F0
 */
fun ByteArray.isOldProtocolVersion(): Boolean {
    // Needs at least five bytes, or substring throws; true when the fifth byte is above 0xF0.
    val hexString = this.toHexString()
    return hexString.substring(8, 10).toInt(16) > "F0".toInt(16)

}

/**
 * String 判断协议版本字节是否大于F0
 */
fun String.isOldProtocolVersion(): Boolean {
    return this.substring(8, 10).toInt(16) > "F0".toInt(16)

}

fun Int.toHexString(): String {
    // Pads to two characters in lowercase, unlike the uppercase ByteArray version, e.g. 10 gives
    // "0a".
    val hexString = this.toString(16)
    return if (hexString.length == 1) {
        "0$hexString"
    } else {
        hexString
    }
}

/**
 * 字符串先按int解析，再转为至少两位的16进制字符串
 */
fun String.toIntToHexString(): String {
    // Goes through the lenient toInt, so "12.7" gives "0c" and unparsable text gives "00".
    val hexString = toInt(this).toString(16)
    return if (hexString.length == 1) {
        "0$hexString"
    } else {
        hexString
    }
}

/**
 * 通过不同的id转化成spanId
 * 前16位
 */
fun String?.traceIdToSpanId(): String {
    // Strings of 16 or more characters are lowercased and cut to 16. Shorter ones keep their case,
    // and null gives "".
    return if (!this.isNullOrEmpty() && this.length >= 16) {
        this.lowercase(Locale.ROOT).take(16)
    } else {
        this ?: ""
    }
}

/**
 * 前两位按十进制转为结果码
 */
fun String.isStudySuccessResult(): Int {
    // The first two characters are read as decimal, e.g. "01..." gives 1; fewer than two
    // characters throws.
    val result = this.substring(0, 2)
    return result.toInt()
}

fun ByteArray?.isSuccessVboxResult(): Boolean {
    if (null == this) {
        return false
    } else if (this.isEmpty()) {
        return false
    }
    val result = this.toHexString()
    // True only for exactly three bytes whose last two are zero, e.g. [0x05, 0x00, 0x00] gives
    // "050000", which becomes "0000" after the first two characters.
    return result.drop(2) == "0000"
}

fun ByteArray.isUnSupportUri(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    val result = this.toHexString()
    // True only for exactly the two bytes 0x01 0x01.
    return result == "0101"
}

fun String?.buildTransaction(): String {
    return if (this == null) {
        // Appends the current epoch milliseconds to the prefix; a null prefix gives the
        // milliseconds alone.
        System.currentTimeMillis().toString()
    } else {
        this + System.currentTimeMillis()
    }
}

/**
 * 是否只包含字母、数字、汉字和下划线
 */

fun String.isUserNameRegex(): Boolean {
    // The pattern finds any character outside letters, digits, U+4E00 to U+9FA5 and underscore, so
    // an empty string also passes.
    return !userNameRegex().toRegex().containsMatchIn(this)

}


fun userNameRegex(): String {
    return "[^a-zA-Z0-9\\u4E00-\\u9FA5_]"
}

/**
 *  @Description:   解析clog
 */
fun String.getClogList(): ArrayList<String> {
    // The first four hex characters give the byte length of the first record. For example,
    // "0002ABCD0001EF" gives ["ABCD", "EF"].
    val totalClogLength = getClogDataLength(this)
    val clogList = arrayListOf<String>()
    fetchClog(this, totalClogLength, clogList)
    return clogList
}


private fun getClogDataLength(clog: String): Int {
    // Input of four characters or fewer reads as length 0.
    if (clog.length > 4) {
        val lengthString = clog.substring(0, 4)
        return lengthString.toInt(16)
    }
    return 0
}

fun ByteArray.analysisClog(): ArrayList<String> {
    val list = arrayListOf<String>()
    // Parsing begins at offset 0; getClogForIndex adds records to list until one no longer fits.
    this.getClogForIndex(0, list)
    return list
}

/**
 * Each record is a 2-byte big-endian length followed by that many bytes, and each payload is added
 * Base64-encoded. Parsing stops quietly at a length that is negative or runs past the end.
 */
@SuppressLint("NewApi")
fun ByteArray.getClogForIndex(index: Int, list: ArrayList<String>) {
    // A two-byte length header must fit at index.
    if (index < 0 || index > this.size - 2) {
        return
    }
    val temp = ByteArray(2)
    System.arraycopy(this, index, temp, 0, 2)
    val oneLength = temp.twoBytesToInt()
    // A record that would run past the end stops parsing, and records already added are kept.
    if (oneLength < 0 || oneLength > this.size - index - 2) {
        return
    }
    val one = ByteArray(oneLength)
    System.arraycopy(this, index + 2, one, 0, oneLength)
    // Uses java.util.Base64, not android.util.Base64 as the other helpers do, which is what the
    // NewApi suppression covers.
    list.add(java.util.Base64.getEncoder().encodeToString(one))
    // For [00 02 AA BB 00 01 CC], the first call adds AA BB and moves to 4; the second adds CC and
    // reaches 7, the array size, so it stops.
    val position = index + 2 + oneLength
    if (position < this.size) {
        this.getClogForIndex(position, list)
    }

}

private fun fetchClog(clog: String, totalLength: Int, list: ArrayList<String>) {
    if (clog.length > 4) {
        val withoutLength = clog.drop(4)
        // take does not fail when fewer characters remain than declared, so a short last record is
        // added cut off.
        list.add(withoutLength.take(totalLength * 2))
        val leftClog = withoutLength.drop(totalLength * 2)
        if (leftClog.isNotEmpty()) {
            fetchClog(leftClog, getClogDataLength(leftClog), list)
        }
    }
}

/**
 * 解析广播判断条件是否成功
 */
fun String.conditionAck(): Boolean {
    // Fourteen characters cover both the status field and the fifth byte that isOldProtocolVersion
    // reads.
    if (this.length < 14) {
        return false
    }
    val result = this.substring(
        10, 14
    )
    // Characters 10 to 14 (bytes six and seven) must be "0000" or "FFFF", and the protocol byte
    // must be above F0.
    return (result == "0000" || result == "FFFF") && this.isOldProtocolVersion()
}


fun String.getConditionSequenceId(): Int {
    // Frames under 20 characters give 0, which isCanUseSequence treats as usable.
    if (this.length < 20) {
        return 0
    }
    val result = this.substring(
        10, 14
    )
    // The same four characters are read as a 16-bit value, e.g. "001A" gives 26.
    return result.toInt(16)
}

fun String.getConditionSequenceIdStr(): String {
    // No length check: under 14 characters substring throws.
    return this.substring(
        10, 14
    )
}

fun Int.isCanUseSequence(sendData: String): Boolean {
    val sequence = sendData.getConditionSequenceId()
    // With receiver 5, a sendData sequence of 6 gives true and 5 gives false; sequence 0 always
    // gives true.
    if (sequence > this || sequence == 0) {
        return true
    }
    return false
}

fun String?.hexToByteArray(): ByteArray {
    return if (this.isNullOrEmpty()) {
        ByteArray(0)
    } else {
        this.hexStringToByteArray()
    }
}

fun toSafeByte(value: String?): Byte? {
    return try {
        // Accepts only -128 to 127, so "200" gives null; null input also gives null.
        value?.toByte()
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

fun String.isJSONStr(): Boolean {
    return this.isJSONValid()
}

/**
 * 能否被Gson解析为JSON
 */
fun String?.isJSONValid(): Boolean {
    if (this == null) return false
    return try {
        // Returns true when Gson reads a value without a syntax or IO error.
        Gson().getAdapter(Any::class.java).fromJson(this)
        true
    } catch (e: JsonSyntaxException) {
        false
    } catch (e: IOException) {
        false
    }
}

fun ByteArray.getBase64EncodeString(): String {
    return try {
        // NO_WRAP leaves out line breaks; any failure gives "".
        Base64.encodeToString(
            this, Base64.NO_WRAP
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }
}

fun ByteArray.getBase64Encode(): ByteArray {
    try {
        return Base64.encode(this, Base64.NO_WRAP)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return byteArrayOf()
}

fun ByteArray.getSHA256(): ByteArray {
    try {
        // A SHA-256 digest is 32 bytes; failure gives an empty array.
        val md = MessageDigest.getInstance("SHA-256")
        md.update(this)
        return md.digest()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return byteArrayOf()
}

fun ByteArray.getMd5(): ByteArray {
    try {
        // An MD5 digest is 16 bytes; failure gives an empty array.
        val md = MessageDigest.getInstance("MD5")
        md.update(this)
        return md.digest()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return byteArrayOf()
}

fun Long.toByteArray(): ByteArray {
    // ByteBuffer writes big-endian, so 1L gives seven zero bytes and then 0x01.
    return ByteBuffer.allocate(8).putLong(this).array()
}

fun String.getBase64Decode(): ByteArray {
    try {
        // Malformed Base64 throws inside decode and comes back as an empty array.
        return Base64.decode(this, Base64.NO_WRAP)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return byteArrayOf()
}

/**
 * 默认异常情况
 */
fun String?.isDefaultInvalidValue(): Boolean {
    if (this.isNullOrEmpty()) return false
    // Only the placeholders "--" and "- -" count.
    return (this == "--" || this == "- -")
}


/**
 * byte转int 两位
 */
fun ByteArray.twoBytesToInt(isBigEnd: Boolean = true): Int {
    if (this.size < 2) {
        return 0
    }
    // Masking with 0xff stops sign extension. Big-endian [0x12, 0x34] gives 4660 and little-endian
    // gives 0x3412; under two bytes gives 0.
    return if (isBigEnd) {
        ((this[0].toInt() and 0xff) shl 8) or (this[1].toInt() and 0xff)
    } else {
        ((this[1].toInt() and 0xff) shl 8) or (this[0].toInt() and 0xff)
    }
}

fun String?.isHexString(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    // An optional "0x" or "0X" prefix is removed first, so "0x" alone leaves "" and fails.
    val replaced = if (this.startsWith("0x", ignoreCase = true)) {
        this.substring(2)
    } else {
        this
    }
    return replaced.matches(Regex("[0-9a-fA-F]+"))
}


/**
 * 数据判断是否基于F3的协议版本
 */
fun ByteArray.isAutoStatusVersion(): Boolean {
    val hexString = this.toHexString()
    if (hexString.length < 10) {
        return false
    }
    // True when the fifth byte is exactly 0xF3; under five bytes gives false.
    return hexString.substring(8, 10).toInt(16) == "F3".toInt(16)
}

/**
 * 数据判断是否基于F2的协议版本
 */
fun ByteArray.isInitiativeStatusVersion(): Boolean {
    val hexString = this.toHexString()
    if (hexString.length < 10) {
        return false
    }
    return hexString.substring(8, 10).toInt(16) == "F2".toInt(16)
}

/**
 * String 数据判断是否基于F3的协议版本
 */
fun String.isAutoStatusVersion(): Boolean {
    // No length check, unlike the ByteArray version: under ten characters throws.
    return this.substring(8, 10).toInt(16) == "F3".toInt(16)
}

/**
 * String 数据判断是否基于F2的协议版本
 */
fun String.isInitiativeStatusVersion(): Boolean {
    return this.substring(8, 10).toInt(16) == "F2".toInt(16)
}

/**
 * 当前版本高于 versionOld 时返回 true
 */
fun String.compareVersion(versionOld: String): Boolean {
    // "1.2.10".compareVersion("1.2.9") is true because 9 < 10. "1.2.0" also counts as newer than
    // "1.2", since a longer list with equal parts wins.
    return compareVersionParts(versionOld, this) == -1
}

private fun compareVersionParts(v1: String, v2: String): Int {
    val arrV1 = v1.split(".")
    val arrV2 = v2.split(".")
    val minLength = minOf(arrV1.size, arrV2.size)

    for (i in 0 until minLength) {
        // A part that is not a number throws NumberFormatException.
        val eV1 = arrV1[i].toInt()
        val eV2 = arrV2[i].toInt()
        if (eV1 < eV2) {
            return -1
        } else if (eV1 > eV2) {
            return 1
        }
    }

    // When every shared part is equal, the version with more parts is the greater.
    return when {
        arrV1.size == arrV2.size -> 0
        arrV1.size > arrV2.size -> 1
        else -> -1
    }
}

fun ByteArray?.isSuccessResult(byteLength: Int = 1): Boolean {
    if (null == this) {
        return false
    } else if (this.isEmpty()) {
        return false
    }
    val sb = StringBuilder()
    // Expects byteLength leading zero bytes: with the default, [0x00, 0x05] passes, and byteLength
    // 0 passes any non-empty array.
    for (i in 0 until byteLength) {
        sb.append("00")
    }
    val result = this.toHexString()
    val expected = sb.toString()
    return result.startsWith(expected)
}

fun ByteArray.getLastByte(): Byte? {
    // Empty gives null instead of throwing.
    if (this.isEmpty()) {
        return null
    }
    return this[this.size - 1]
}

fun ByteArray.cloneEx(): ByteArray {
    // Always returns a new array, even for empty input, so changes to it never reach the source.
    if (this.isEmpty()) {
        return ByteArray(0)
    }

    val result = ByteArray(this.size)
    System.arraycopy(this, 0, result, 0, this.size)
    return result
}
