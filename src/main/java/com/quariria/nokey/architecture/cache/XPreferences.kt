/*
 * Carries out typed reads and writes on whatever SharedPreferences is passed in, so XCache and
 * XConfig follow one set of rules. Reads go through getValue, which chooses the getter from the
 * runtime type of the default. The typed wrappers then cast the result and catch any exception.
 * Writes use apply(), so they are queued asynchronously rather than committed at once.
 */
package com.quariria.nokey.architecture.cache

import android.content.SharedPreferences
import com.quariria.android.log.LogUtils

object XPreferences {
    const val TAG = "XPreferences"

    /**
     * The default's type selects the getter, so a default of 5 calls getInt. The !! holds because
     * getString returns the non-null default when the key is missing.
     */
    private fun getValue(key: String, default: Any, prefs: SharedPreferences): Any = when (default) {
        is String -> prefs.getString(key, default)!!
        is Int -> prefs.getInt(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is Float -> prefs.getFloat(key, default)
        is Long -> prefs.getLong(key, default)
        else -> throw IllegalArgumentException("SharedPreferences 类型错误")
    }

    fun clear(prefs: SharedPreferences) {
        prefs.edit().clear().apply()
    }

    fun contains(key: String, prefs: SharedPreferences): Boolean {
        return prefs.contains(key)
    }

    fun getBoolean(key: String, default: Boolean = false, prefs: SharedPreferences): Boolean {
        // On any exception, such as a ClassCastException when the key holds another type, this
        // logs the error and returns false instead of the caller's default.
        return try {
            getValue(key, default, prefs) as Boolean
        } catch (e: Exception) {
            LogUtils.loge(TAG, "catch exception ${e.message}")
            false
        }
    }

    fun getFloat(key: String, default: Float = 0.toFloat(), prefs: SharedPreferences): Float {
        return try {
            getValue(key, default, prefs) as Float
        } catch (e: Exception) {
            LogUtils.loge(TAG, "catch exception ${e.message}")
            0.toFloat()
        }
    }

    fun getInt(key: String, default: Int = 0, prefs: SharedPreferences): Int {
        return try {
            getValue(key, default, prefs) as Int
        } catch (e: Exception) {
            LogUtils.loge(TAG, "catch exception ${e.message}")
            0
        }
    }

    fun getLong(key: String, default: Long = 0L, prefs: SharedPreferences): Long {
        return try {
            getValue(key, default, prefs) as Long
        } catch (e: Exception) {
            LogUtils.loge(TAG, "catch exception ${e.message}")
            0L
        }
    }

    fun getString(key: String, default: String = "", prefs: SharedPreferences): String {
        return try {
            getValue(key, default, prefs) as String
        } catch (e: Exception) {
            LogUtils.loge(TAG, "catch exception ${e.message}")
            ""
        }
    }

    fun remove(key: String, prefs: SharedPreferences) {
        prefs.edit().remove(key).apply()
    }

    /**
     * with() runs the when on a single Editor. Each branch puts and applies its value, and an
     * unsupported type throws before anything is written.
     */
    fun saveValue(key: String, value: Any, prefs: SharedPreferences) {
        with(prefs.edit()) {
            when (value) {
                is String -> putString(key, value).apply()
                is Int -> putInt(key, value).apply()
                is Boolean -> putBoolean(key, value).apply()
                is Float -> putFloat(key, value).apply()
                is Long -> putLong(key, value).apply()
                else -> throw IllegalArgumentException("SharedPreferences 类型错误")
            }
        }
    }
}
