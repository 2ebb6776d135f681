package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.response.VehicleTrustKeyBean

/**
 * 说明：存储钥匙 TrustKey。
 */
public fun storeTrustKey(bean: VehicleTrustKeyBean, trustKey: String): Boolean {
    // Argument order flips this function's: trustKey goes first, then the bean's keyMetaData; the
    // Boolean result is passed through.
    return XKeyApiWrapper.BleKey.storeTrustKey(trustKey, bean.keyMetaData)
}
