/*
 * Pairs a request path with a body map; isValid rejects a null or empty path.
 */
package com.quariria.jsbridge.bean.net.request

import java.util.HashMap

data class CommonH5NetworkBean(
    val path: String?,
    val bodyMap: HashMap<Any, Any>
) {
    fun isValid(): Boolean {
        return !path.isNullOrEmpty()
    }
}
