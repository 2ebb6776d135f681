/*
 * Pairs a string code with an integer type; serializable.
 */
package com.quariria.jsbridge.bean.db

import java.io.Serializable

data class VehicleStudyBean(
    var code: String,
    var type: Int
): Serializable {
}
