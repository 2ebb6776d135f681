/*
 * Holds a current version string and whether an upgrade is flagged.
 */
package com.quariria.nokey.ui.v3

import androidx.annotation.Keep

@Keep
data class OtaShowInfoBean(val currentVersion: String, val isUpgrade: Boolean){

}
