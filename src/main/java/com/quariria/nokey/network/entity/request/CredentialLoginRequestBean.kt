/*
 * Credential login request, where brand, model and OS release default to the running device's
 * android.os.Build values.
 */
package com.quariria.nokey.network.entity.request

import android.os.Build

data class CredentialLoginRequestBean(val credential: String,
                                      val brand: String = Build.BRAND,
                                      val model: String = Build.MODEL,
                                      val system: String = Build.VERSION.RELEASE)
