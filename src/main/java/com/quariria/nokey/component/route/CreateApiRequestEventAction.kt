/*
 * Performs an HTTP POST for a route caller. handle reads body, header, path and host from the data
 * map and builds the URL on the calling thread. The request itself runs on a background executor:
 * headers are added from a URL-encoded JSON object, the body is posted as JSON, and the parsed
 * response goes to the callback. The callback therefore runs on the executor thread. It always
 * receives a JsonObject, which is empty when the request, the read or the parse fails.
 */
package com.quariria.nokey.component.route


import com.blankj.utilcode.util.GsonUtils
import android.content.Context
import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.JsonObject
import com.quariria.android.http.HttpService
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.AppExecutors
import com.quariria.environment.EnvironmentService
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CreateApiRequestEventAction : IEventAction<JsonObject> {

    private val tag = "CreateApiRequestEventAction"

    /**
     * The header value is a URL-encoded JSON object string; each key becomes one header. For
     * example, it may decode to {"a":"1"} and add the header a: 1. An empty or malformed string
     * throws inside runCatching, and the throw is logged. Any headers already added before the
     * throw stay on the builder.
     */
    private fun updateHeader(builder: Request.Builder, headerThingEncryptData: String) {
        runCatching {
            val decryptHeaderStr = EncodeUtils.urlDecode(headerThingEncryptData)
            val header = JSONObject(decryptHeaderStr)
            val keys: Iterator<String> = header.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                val value: String = header.getString(key)
                builder.addHeader(key, value)
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (JsonObject) -> Unit
    ) {
        val dataBody = if (data.containsKey("body")) data.getValue("body") else ""

        val dataHeader = if (data.containsKey("header")) data.getValue("header") else ""

        val baseUrl = if (data.containsKey("path")) data.getValue("path") else ""


        val customHost = if (data.containsKey("host")) data.getValue("host") else ""

        // A non-empty host replaces the environment's cloud base URL. The path is appended exactly
        // as given, with no separator added, so host "h" and path "/x" give "h/x".
        val completeUrl = if (customHost.isNotEmpty()) {
            "$customHost$baseUrl"
        } else {
            EnvironmentService.getCloudBaseUrl() + baseUrl
        }
        LogUtils.logi(tag, "handle completeUrl:$completeUrl")
        AppExecutors.multiExecutor().execute {
            val requestBuilder = Request.Builder().url(completeUrl)

            updateHeader(requestBuilder, dataHeader)

            val jsonBody = dataBody
            // A network error, an exception, or a response with no body all end as null here. A
            // null sends the empty-object callback below.
            val responseBody = runCatching {
                val body = jsonBody.toRequestBody("application/json; charset=UTF-8".toMediaType())
                val request = requestBuilder.post(body).build()
                HttpService.okHttpClient.newCall(request).execute().body?.string()
            }.onFailure {
                LogUtils.logw("TAG", "runCatchingAndLog", it)
            }.getOrNull()
            if (responseBody != null) {
                val bizResponse = runCatching {
                    GsonUtils.fromJson(responseBody, JsonObject::class.java)
                }.onFailure {
                    LogUtils.logw("TAG", "runCatchingAndLog", it)
                }.getOrNull() ?: JsonObject()
                callback(bizResponse)
            } else {
                callback(JsonObject())
            }
        }
    }
}
