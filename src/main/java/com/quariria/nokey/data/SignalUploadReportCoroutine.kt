/*
 * Sends a signal upload report through the wrapper server and returns its result bean unchanged.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.SignalUploadRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

/**
 * Arguments reach the bean by position, so their order matters; the end time is a String, while
 * both start times are Long.
 */
internal suspend fun signalUploadReportCoroutine(
    vin: String,
    availableEndTime: String,
    availableStartTime: Long,
    serviceStartTime: Long
): BaseDataResultBean<*> =
    XKeyApiWrapper.Server.signalUploadReport(
        SignalUploadRequestBean(
            vin,
            availableEndTime, availableStartTime, serviceStartTime
        )
    )
