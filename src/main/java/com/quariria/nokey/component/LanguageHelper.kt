/*
 * Resolves the app's language from a "language_country" string saved in XConfig, falling back to
 * the system locale. Every choice is collapsed to one of three supported locales: Simplified
 * Chinese, Arabic (UAE) or US English. updatePreferLanguage writes the normalized string. The
 * preferLanguage getter reads it back, and getPreferLocale and the language-code helper derive
 * their results from it.
 */
package com.quariria.nokey.component

import android.text.TextUtils

import com.quariria.nokey.architecture.cache.XConfig

import java.util.Locale

object LanguageHelper {

    val Arabic: Locale = Locale("ar", "AE")

    // Locale saved by the user as "language_country", falling back to the system default
    private val preferLanguage: Locale
        get() {
            var locale: Locale? = null
            val language = XConfig.getString("Language_Setting", "")
            // Both parts must be present and non-empty. "en_US" gives Locale("en", "US"); "en" or
            // "_US" fall back to the system default; any parts after the second are ignored.
            if (!TextUtils.isEmpty(language) && language.contains("_")) {
                val languageArray = language.split("_")
                val languageCode = languageArray.firstOrNull()
                val country = languageArray.getOrNull(1)
                if (!languageCode.isNullOrEmpty() && !country.isNullOrEmpty()) {
                    locale = Locale(languageCode, country)
                }
            }
            return locale ?: Locale.getDefault() ?: Locale.SIMPLIFIED_CHINESE
        }

    /**
     * Chinese is tested first, and anything neither Chinese nor Arabic maps to US English. For
     * example, a saved "fr_FR" yields Locale.US.
     */
    fun getPreferLocale(): Locale = if (isPreferChinese) {
            Locale.SIMPLIFIED_CHINESE
        } else if (isPreferArabic) {
            Arabic
        } else {
            Locale.US
        }

    //获取当前国家代码
    fun getPreferCountryShortName(): String {
        // The system locale's country takes priority over the saved setting; "CN" is returned only
        // when both are empty.
        var region = Locale.getDefault().country
        if (!region.isNullOrEmpty()) {
            return region
        }
        region = this.preferLanguage.country
        if (!region.isNullOrEmpty()) {
            return region
        }
        return Locale.SIMPLIFIED_CHINESE.country
    }

    fun getPreferLanguageCode(): String {
        val currentLocale = getPreferLocale()
        return currentLocale.language
    }

    private fun isChinese(searchLocale: Locale): Boolean {
        // Only the language is compared, so any Chinese locale counts, whatever its country.
        return searchLocale.language == Locale.SIMPLIFIED_CHINESE.language
    }

    val isPreferArabic: Boolean
        get() = isArabic(preferLanguage)

    val isPreferChinese: Boolean
        get() = isChinese(preferLanguage)

    private fun isArabic(locale: Locale): Boolean {
        return locale.language.equals("AR", true)
    }

    fun updatePreferLanguage(locale: Locale) {
        // Normalizes the choice to "zh_CN", "ar_AE" or "en_US", so the reader sees only these
        // three values.
        val localeString = if (isChinese(locale)) {
            Locale.SIMPLIFIED_CHINESE.language + "_" + Locale.SIMPLIFIED_CHINESE.country
        } else if (isArabic(locale)) {
            Arabic.language + "_" + Arabic.country
        } else {
            Locale.US.language + "_" + Locale.US.country
        }
        XConfig.saveValue("Language_Setting", localeString)
    }
}
