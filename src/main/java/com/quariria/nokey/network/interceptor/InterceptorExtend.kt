/*
 * Holds the shared helpers behind the network interceptors. They read a response body without
 * consuming it to spot error codes, recognise requests that skip response checks, re-attach a
 * fresh access token, and react to errors by posting bus events, re-importing the sign key or
 * logging in again. Each body check buffers the whole body and reads a cloned copy as UTF-8. It
 * passes that text to BaseResultBean only when it is valid JSON, so a null body, bad JSON or a
 * null parse all give false, and the body stays readable for later checks and for the caller.
 */
package com.quariria.nokey.network.interceptor

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.nokeeu.key.security.DKTAHelper
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.entity.BaseResultBean
import com.quariria.nokey.architecture.utils.getBase64Decode
import com.quariria.nokey.architecture.utils.getBase64EncodeString
import com.quariria.nokey.architecture.utils.isJSONValid
import com.quariria.nokey.component.sdk.QuaririaSDKManager
import com.quariria.nokey.data.LoginUserStore
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.Request
import okhttp3.ResponseBody
import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object InterceptorExtend {

    private val TAG: String = "InterceptorExtend"

    /**
     * Compares the SDK's HMAC signature with one made from the stored sign key
     * and re-imports the key into the SDK when they differ.
     */
    fun checkSignKeyAndReplace() {
        // The fixed plaintext is signed twice: once by the SDK, and once locally with HMAC-SHA256
        // keyed by the Base64-decoded stored key. The two results are compared as Base64 strings.
        // Any throwable on the way, such as a key that will not decode, is logged and swallowed,
        // so callers never see it fail.
        try {
            val plantSignKey = "checkSignKeyAndReplace"
            val kotlinSignature =
                XKeyApi.createHMACSignature(plantSignKey.toByteArray())
            val kotlinSignatureStr = kotlinSignature.getBase64EncodeString()

            val signKey = LoginUserStore.getSignKey()
            val javaMac = Mac.getInstance("HmacSHA256")
            val secretKey = SecretKeySpec(signKey.getBase64Decode(), "HmacSHA256")
            javaMac.init(secretKey)
            val javaSignature = plantSignKey.toByteArray().let {
                javaMac.doFinal(it)
            }.getBase64EncodeString()

            if (kotlinSignatureStr != javaSignature) {
                DKTAHelper.getInstance().importHMACSignatureKey(signKey)
                LogUtils.logw(TAG, "checkSignKeyAndReplace importHMACSignatureKey")
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    fun postSsoEvent() {
        // Only the bus key and a plain string are posted; the caller still has to close the
        // response and throw.
        LiveEventBus.get(
            "event_sso",
            String::class.java
        ).post("单点登录触发了")
    }

    fun postTokenExpiredEvent() {
        LiveEventBus.get(
            "event_token_expired",
            String::class.java
        ).post("EVENT_TYPE_TOKEN_EXPIRED")
    }

    fun updateAccessToken(request: Request): Request {
        LogUtils.logw(TAG, "updateAccessToken ${request.url}")
        // The old token and the three signing headers are all dropped, because they belong to the
        // earlier token. The rebuilt request, now carrying the current LoginUserStore token, is
        // handed to SignInterceptor().signRequest.
        val newRequest = request.newBuilder()
            .removeHeader("X-Nokey-AccessToken")
            .removeHeader("X-Nokey-Timestamp")
            .removeHeader("X-Nokey-Nonce")
            .removeHeader("X-Nokey-Signature")
            .addHeader("X-Nokey-AccessToken", LoginUserStore.getAccessToken())
            .build()
        return SignInterceptor().signRequest(newRequest)
    }

    fun isLoginOrTokenInvalid(body: ResponseBody?): Boolean {
        if (body == null) {
            return false
        }
        // request(Long.MAX_VALUE) pulls the whole body into the source buffer, and reading from a
        // clone leaves that buffer untouched, so the response can still be read afterwards.
        val source = body.source()
        source.request(java.lang.Long.MAX_VALUE)
        var buffer = source.buffer
        val charset = Charset.forName("UTF-8")
        buffer = buffer.clone()
        val json = buffer.readString(charset)
        if (!json.isJSONValid()) {
            return false
        }
        val baseResultBean = GsonUtils.fromJson(json, BaseResultBean::class.java)
            ?: return false
        return baseResultBean.isLoginOnOtherDevice() || baseResultBean.isInvalidToken()
    }

    fun isLoginOnOtherDeviceResponse(body: ResponseBody?): Boolean {
        if (body == null) {
            return false
        }
        val source = body.source()
        source.request(java.lang.Long.MAX_VALUE)
        var buffer = source.buffer
        val charset = Charset.forName("UTF-8")
        buffer = buffer.clone()
        val json = buffer.readString(charset)
        if (!json.isJSONValid()) {
            return false
        }
        val baseResultBean = GsonUtils.fromJson(json, BaseResultBean::class.java)
            ?: return false
        return baseResultBean.isLoginOnOtherDevice()
    }

    fun isSignIncorrectResponse(
        requestMethod: String,
        url: String,
        body: ResponseBody?
    ): Boolean {
        // GET requests and any URL containing refreshToken get false before the body is touched,
        // so a POST to .../refreshToken is never parsed here.
        if (requestMethod == "GET") {
            return false
        }
        if (url.contains("refreshToken")) {
            return false
        }
        if (body == null) {
            return false
        }
        val source = body.source()
        source.request(java.lang.Long.MAX_VALUE)
        var buffer = source.buffer
        val charset = Charset.forName("UTF-8")
        buffer = buffer.clone()
        val json = buffer.readString(charset)
        if (!json.isJSONValid()) {
            return false
        }
        val baseResultBean = GsonUtils.fromJson(json, BaseResultBean::class.java)
            ?: return false
        return baseResultBean.isSignIncorrect()
    }

    fun isInvalidTokenResponse(
        requestMethod: String,
        url: String,
        body: ResponseBody?
    ): Boolean {
        // Same early exits and body reading as the signature check; only the result code tested
        // differs.
        if (requestMethod == "GET") {
            return false
        }
        if (url.contains("refreshToken")) {
            return false
        }
        if (body == null) {
            return false
        }
        val source = body.source()
        source.request(java.lang.Long.MAX_VALUE)
        var buffer = source.buffer
        val charset = Charset.forName("UTF-8")
        buffer = buffer.clone()
        val json = buffer.readString(charset)
        if (!json.isJSONValid()) {
            return false
        }
        val baseResultBean = GsonUtils.fromJson(json, BaseResultBean::class.java)
            ?: return false
        return baseResultBean.isInvalidToken()
    }

    /**
     * 使用签名方案2
     */
    fun isSignPlanTwoRequest(request: Request): Boolean {
        val localPlanLevel = request.header("X-Nokey-Local")
        // Matches anywhere in the header and ignores case, so "Sign-Plan-2" counts. A missing
        // header gives null, which does not equal true, so the result is false.
        return localPlanLevel?.contains("sign-plan-2", true) == true
    }

    fun isLoginRequest(request: Request): Boolean {
        if (request.method == "GET") {
            return false
        }
        val url = request.url.toString()
        // The whole URL, query included, is tested, so a POST to .../login?x=1 does not count as a
        // login request.
        return url.endsWith("/login")
    }

    fun refreshToken() {
        // The window is keyed on this string. A second call within 10000 ms of the last accepted
        // one returns at once, so a burst of failing requests starts only one re-login.
        if (!DebouncingUtils.isValid("$TAG refreshToken", 10000)) {
            LogUtils.logw(TAG, "refreshToken Debouncing return")
            return
        }
        LogUtils.logw(TAG, "refreshToken start")
        App.onTokenRefresh()
        // App.onTokenRefresh runs first. The SDK login is then run blocking through
        // runBlockingLimitTime with timeMillis 10000, so the calling thread waits here.
        runBlockingLimitTime(timeMillis = 10000L) {
            QuaririaSDKManager.login(false)
        }
        LogUtils.logw(TAG, "refreshToken end")
    }
}
