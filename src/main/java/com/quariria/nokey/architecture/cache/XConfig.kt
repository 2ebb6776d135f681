/*
 * Keeps configuration values in their own lazily opened preferences file, apart from XCache's file
 * and master key. All methods forward to XPreferences with this one instance.
 */
package com.quariria.nokey.architecture.cache

import android.content.Context
import androidx.annotation.Keep
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.blankj.utilcode.util.Utils

/**
 * 加密配置
 */
@Keep
object XConfig {
    // Falls back to a plaintext file when the encrypted preferences cannot be created
    private val prefs by lazy {
        // An exception from creating the master key or the encrypted store yields null, and lazy
        // then keeps "plaintext_nokey_config.sp" for the rest of the process.
        kotlin.runCatching {
            EncryptedSharedPreferences.create(
                Utils.getApp(),
                "nokey_config.sp",
                MasterKey.Builder(Utils.getApp(),"Ww4l1tkbeeJ9MaKy")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }.getOrNull() ?: Utils.getApp().getSharedPreferences("plaintext_${"nokey_config.sp"}", Context.MODE_PRIVATE)
    }

    fun contains(key: String): Boolean = XPreferences.contains(key, prefs)

    /**
     * A getter returns the given default when the key is absent. If the stored value has another
     * type, XPreferences logs the error and returns false, 0 or "" rather than that default.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean = XPreferences.getBoolean(key, default, prefs)

    fun getFloat(key: String, default: Float = 0.toFloat()): Float = XPreferences.getFloat(key, default, prefs)

    fun getInt(key: String, default: Int = 0): Int = XPreferences.getInt(key, default, prefs)

    fun getLong(key: String, default: Long = 0L): Long = XPreferences.getLong(key, default, prefs)

    fun getString(key: String, default: String = ""): String = XPreferences.getString(key, default, prefs)

    fun remove(key: String) = XPreferences.remove(key, prefs)

    fun saveValue(key: String, value: Any) = XPreferences.saveValue(key, value, prefs)

    fun clear() = XPreferences.clear(prefs)
}
