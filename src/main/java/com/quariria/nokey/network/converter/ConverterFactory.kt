/*
 * Turns the app's API bodies into JSON and back with one shared Gson. For each method type,
 * Retrofit asks the factory once; the factory looks up the Gson adapter for that type and returns
 * a converter that reuses it on every call. Request values are written into an okio buffer and
 * sent with MEDIA_TYPE, and response bodies are read from their character stream and closed
 * afterwards.
 */
package com.quariria.nokey.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.OutputStreamWriter
import java.lang.reflect.Type

/**
 * Retrofit converter of the app's APIs: request bodies are written and response bodies read as JSON
 * with [CustomJson.customGson]. ResponseBody and streaming results are left to Retrofit's own
 * converters, which come first.
 */
class ConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * Sent as the Content-Type of every request body built here.
         */
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(): ConverterFactory = ConverterFactory(CustomJson.customGson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up when Retrofit builds the converter for a method, not on each
        // call.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use { adapter.read(gson.newJsonReader(it.charStream())) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return Converter<Any?, RequestBody> { value ->
            val buffer = Buffer()
            // Closing the writer through use flushes its buffered characters into the buffer;
            // without that, the bytes read below could be empty or cut short.
            gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)).use {
                adapter.write(it, value)
            }
            // readByteString takes all the bytes and leaves the buffer empty.
            buffer.readByteString().toRequestBody(MEDIA_TYPE)
        }
    }
}
