/*
 * Lists network failure kinds, and each one pairs a numeric code from 1000 upward with a string
 * resource id. Codes skip 1005. NETWORK_ERROR, HTTP_ERROR, SSL_ERROR and TIMEOUT_ERROR share one
 * message resource.
 */
package com.quariria.nokey.architecture.network;

import androidx.annotation.StringRes;

import com.quariria.android.utils.ResourceExtKt;
import com.quariria.nokey.R;

public enum ERROR {

    UNKNOWN(1000, R.string.app_common_error_network_unknown),
    PARSE_ERROR(1001, R.string.app_common_error_network_parse),
    NETWORK_ERROR(1002, R.string.app_common_error_network),
    HTTP_ERROR(1003, R.string.app_common_error_network),
    SSL_ERROR(1004, R.string.app_common_error_network),
    TIMEOUT_ERROR(1006, R.string.app_common_error_network),
    NULL_DATA(1007, R.string.app_common_error_network_response_empty),
    BUSINESS_ERROR(1008, R.string.app_common_error_network_general),
    ;
    private final int code;
    private final int errId;

    ERROR(int code, @StringRes int errId) {
        this.code = code;
        this.errId = errId;
    }


    public final int getKey() {
        return code;
    }

    /**
     * The text is resolved through ResourceExtKt.id2String on each call and is not stored, so it
     * follows the current resource lookup.
     */
    public final String getValue(){
        return ResourceExtKt.id2String(errId);
    }
}
