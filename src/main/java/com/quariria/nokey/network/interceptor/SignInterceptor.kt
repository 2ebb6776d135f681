/*
 * Signs outgoing GET and POST requests by adding timestamp, nonce and signature headers, and
 * passes other methods through untouched. Both signing paths read the body as a JSON object, turn
 * its top-level values into strings, add the generated nonce and timestamp, sort by key and join
 * the pairs with & to form the signed text. Requests that InterceptorExtend marks as sign plan two
 * use an HMAC-SHA256 key derived from the app version name. All other requests use XKeyApi and
 * fall back to the user's sign key. Login requests get the headers with an empty signature, and no
 * state is kept between calls.
 */
package com.quariria.nokey.network.interceptor

import com.blankj.utilcode.util.JsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.user.UserService
import com.quariria.environment.EnvironmentService
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokey.architecture.utils.getBase64Decode
import com.quariria.nokey.architecture.utils.getBase64EncodeString
import com.quariria.nokey.architecture.utils.getSHA256
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SignInterceptor : Interceptor {
    private val tag = "SignInterceptor"

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(signRequest(chain.request()))
    }

    fun signRequest(request: Request): Request {
        // PUT, DELETE and any other method are returned as the same object, with no headers added.
        return if (request.method !in arrayOf("GET", "POST")) {
            request
        } else if (InterceptorExtend.isSignPlanTwoRequest(request)) {
            buildLocalSignedBuilder(request).build()
        } else {
            buildUserSignedBuilder(request).build()
        }
    }

    private fun buildLocalSignedBuilder(request: Request): Request.Builder {
        val timestamp = currentTimeSeconds()
        // The nonce is the encoded SHA-256 of nano time plus a random UUID, so two requests with
        // equal timestamps still get different nonces.
        val nonce = sha256Base64("${System.nanoTime()}${StringUtils.randomUUID()}")
        val params = getRequestParams(request).toMutableMap()
        // These are set after the body is read, so body fields named nonce or timestamp are
        // replaced by the generated values and the signed text matches the headers.
        params["nonce"] = nonce
        params["timestamp"] = timestamp.toString()
        // 按 key 排序后拼接为 key=value& 的形式
        val signDataBuilder = StringBuilder()
        // Keys use natural String order, so uppercase keys sort before lowercase. Example: body
        // {"b":2,"a":"x"}, nonce N and timestamp 100 give a=x&b=2&nonce=N&timestamp=100 once the
        // trailing & is removed.
        for ((key, value) in params.toSortedMap()) {
            signDataBuilder.append(key)
            signDataBuilder.append("=")
            signDataBuilder.append(value)
            signDataBuilder.append("&")
        }
        val signature =
            if (signDataBuilder.isNotEmpty() && !InterceptorExtend.isLoginRequest(request)) {
                signDataBuilder.deleteCharAt(signDataBuilder.length - 1)
                hmacWithVersionKey(signDataBuilder.toString().toByteArray()).getBase64EncodeString()
            } else {
                LogUtils.logd(tag, "don't need sign")
                ""
            }

        // addHeader appends rather than replaces, so a request signed twice carries each header
        // twice.
        return request
            .newBuilder()
            .addHeader("X-Nokey-Timestamp", timestamp.toString())
            .addHeader("X-Nokey-Nonce", nonce)
            .addHeader("X-Nokey-Signature", signature)
    }

    private fun buildUserSignedBuilder(request: Request): Request.Builder {
        val timestamp = currentTimeSeconds()
        val nonce = sha256Base64("${System.nanoTime()}${StringUtils.randomUUID()}")
        val params = getRequestParams(request).toMutableMap()
        params["nonce"] = nonce
        params["timestamp"] = timestamp.toString()
        // 按 key 排序后拼接为 key=value& 的形式
        val signDataBuilder = StringBuilder()
        for ((key, value) in params.toSortedMap()) {
            signDataBuilder.append(key)
            signDataBuilder.append("=")
            signDataBuilder.append(value)
            signDataBuilder.append("&")
        }
        var signature = ""
        if (signDataBuilder.isNotEmpty() && !InterceptorExtend.isLoginRequest(request)) {
            // After the trailing & is removed, XKeyApi is tried first, and an empty encoded result
            // counts as no signature.
            signDataBuilder.deleteCharAt(signDataBuilder.length - 1)
            // 1. 先使用 XKeyApi 生成签名
            val xkeySignature =
                XKeyApi.createHMACSignature(signDataBuilder.toString().toByteArray()).getBase64EncodeString()

            // 2. 如果失败，再使用原逻辑
            if (xkeySignature.isEmpty() && UserService.isValid()) {
                // The user key is used only when XKeyApi gave nothing and UserService reports a
                // valid user. An exception here is logged and leaves the signature empty.
                signature = runCatching {
                    hmacWithUserKey(signDataBuilder.toString().toByteArray())
                }.onFailure {
                    LogUtils.logw("TAG", "runCatchingAndLog", it)
                }.getOrNull() ?: ""
                LogUtils.logw(tag, "signPlan1Request signWithUserService:$signature")
            } else {
                // This branch is also reached when XKeyApi gave nothing and the user is not valid,
                // which leaves the signature empty.
                signature = xkeySignature
            }
        } else {
            LogUtils.logd(tag, "don't need sign")
        }
        return request
            .newBuilder()
            .addHeader("X-Nokey-Timestamp", timestamp.toString())
            .addHeader("X-Nokey-Nonce", nonce)
            .addHeader("X-Nokey-Signature", signature)
    }

    /**
     * 使用用户的dk 进行签名
     */
    private fun hmacWithUserKey(data: ByteArray): String {
        // The stored key is Base64-decoded into the HMAC-SHA256 key. The result is already
        // encoded, so the caller uses it as is.
        val dk = UserService.getSignKey()
        return Mac.getInstance("HmacSHA256")
            .run {
                init(SecretKeySpec(dk.getBase64Decode(), "HmacSHA256"))
                doFinal(data)
            }.run {
                this.getBase64EncodeString()
            }
    }

    /**
     * 使用版本号的key进行签名
     */
    private fun hmacWithVersionKey(data: ByteArray): ByteArray {
        if (data.isNotEmpty()) {
            // The key is the SHA-256 digest of a fixed string followed by the version name, so it
            // changes with every app version. Any failure yields an empty array instead of an
            // exception.
            val value = runCatching {
                val keyBytes =
                    ("SIGN_KEY_SALT_PLACEHOLDER" + EnvironmentService.getVersionName()).toByteArray()
                val keySpec = SecretKeySpec(keyBytes.getSHA256(), "HmacSHA256")
                Mac.getInstance("HmacSHA256")
                    .run {
                        init(keySpec)
                        doFinal(data)
                    }
            }.getOrNull()

            return value ?: byteArrayOf()
        }
        return byteArrayOf()
    }

    /**
     * 读取请求的body
     */
    private fun getRequestParams(request: Request): Map<String, String> {
        val message = getRequestBodyString(request)

        return if (message.isEmpty()) {
            hashMapOf()
        } else {
            parseJsonParams(message)
        }
    }

    /**
     * 获取格式化后的请求body字符串
     */
    private fun getRequestBodyString(request: Request): String {
        return try {
            // The copy shares the same body object, and writeTo only reads it into the buffer.
            val copy = request.newBuilder().build()
            if (copy.body == null) {
                return ""
            }
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            val bufferString = buffer.readUtf8()
            JsonUtils.formatJson(bufferString)
        } catch (e: IOException) {
            LogUtils.loge(tag, "catch exception when getRequestBodyString $e")
            ""
        }
    }

    /**
     * 解析Json的key value 为HashMap
     *
     * 过滤JsonArray与JsonObject
     */
    private fun parseJsonParams(body: String): Map<String, String> {
        if (body.isEmpty()) {
            return hashMapOf()
        }
        val hashMap = HashMap<String, Any>()
        try {
            // A body that is not a JSON object, such as an array or form data, throws here and
            // leaves the map empty, so only nonce and timestamp are signed.
            val jsonObject = JSONObject(body)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                hashMap[key] = jsonObject[key]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringifyValues(hashMap)
    }

    private fun stringifyValues(hashMap: Map<String, Any>): Map<String, String> {
        val stableHashMap = HashMap<String, String>()
        for (entry in hashMap.entries) {
            // Nested arrays and objects become empty strings, so their content is not signed; for
            // example, {"ids":[1,2]} yields ids=.
            if (entry.value is JSONArray) {
                stableHashMap[entry.key] = ""
            } else if (entry.value is JSONObject) {
                stableHashMap[entry.key] = ""
            } else {
                // Scalars use toString: 3.5 becomes 3.5, true becomes true, and JSONObject.NULL
                // becomes null.
                stableHashMap[entry.key] = entry.value.toString()
            }
        }
        return stableHashMap
    }

    /**
     * Integer division drops the milliseconds, so 1234567 ms gives 1234.
     */
    private fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

    private fun sha256Base64(source: String): String {
        val digest = source.toByteArray().getSHA256()
        return digest.getBase64EncodeString()
    }
}
