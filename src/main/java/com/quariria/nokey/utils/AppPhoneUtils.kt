package com.quariria.nokey.utils

import com.quariria.android.utils.id2String
import com.quariria.nokey.R

/**
 * The customer-service number shown on the contact page and in the support notices, kept as a
 * string resource beside the contact e-mail (R.string.app_aboutUS_email).
 */
object AppPhoneUtils {

    @JvmStatic
    fun getAboutPhone(): String = id2String(R.string.app_aboutUs_phone)
}
