/*
 * Gives the whole process a key-value cache backed by one lazily created preferences file. Every
 * accessor forwards to XPreferences with that same instance, so all reads and writes go to one
 * file.
 */
package com.quariria.nokey.architecture.cache

import android.content.Context
import androidx.annotation.Keep
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.blankj.utilcode.util.Utils

/**
 * 加密缓存
 */
@Keep
object XCache {
    // Falls back to a plaintext file when the encrypted preferences cannot be created
    private val prefs by lazy {
        // runCatching turns any failure while building the master key or the encrypted file into
        // null, and that null selects the file named "plaintext_nokey_cache.sp".
        kotlin.runCatching {
            // AES256_SIV encrypts keys deterministically, so a lookup by key finds the stored
            // entry, while AES256_GCM encrypts the values.
            EncryptedSharedPreferences.create(
                Utils.getApp(),
                "nokey_cache.sp",
                MasterKey.Builder(Utils.getApp(), "Rz0DhBEGGS5YyTda")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }.getOrNull() ?: Utils.getApp().getSharedPreferences("plaintext_${"nokey_cache.sp"}", Context.MODE_PRIVATE)
    }

    fun contains(key: String): Boolean = XPreferences.contains(key, prefs)

    fun getBoolean(key: String, default: Boolean = false): Boolean = XPreferences.getBoolean(key, default, prefs)

    fun getFloat(key: String, default: Float = 0.toFloat()): Float = XPreferences.getFloat(key, default, prefs)

    fun getInt(key: String, default: Int = 0): Int = XPreferences.getInt(key, default, prefs)

    fun getLong(key: String, default: Long = 0L): Long = XPreferences.getLong(key, default, prefs)

    fun getString(key: String, default: String = ""): String = XPreferences.getString(key, default, prefs)

    fun remove(key: String) = XPreferences.remove(key, prefs)

    /**
     * Only String, Int, Boolean, Float and Long values are accepted; any other type makes
     * XPreferences throw IllegalArgumentException.
     */
    fun saveValue(key: String, value: Any) = XPreferences.saveValue(key, value, prefs)

    fun clear() = XPreferences.clear(prefs)
}
