package com.quariria.nokey.command

import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.command.cmd0040.BleCommand0040Empty
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.utils.ResponseThrowableFactory

import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.Arrays

import kotlin.coroutines.resumeWithException

class BleCommandSender {

    val tag: String = "BleCommandSender"

    /**
     * Compares uri content with BleCommand0040Empty's uri; a null uri is never vehicle control.
     */
    fun isVehicleControl(request: XVehicleTransmission): Boolean {
        return request.uri != null && Arrays.equals(
            request.uri,
            BleCommand0040Empty().getUri()
        )
    }

    /**
     * 内部接口
     */
    private suspend fun sendCommonCommand(request: XVehicleTransmission): ByteArray {
        // Suspends until a callback resumes; onSendSuccess does not, so the call waits for a
        // response or an error.
        return suspendCancellableCoroutine { cc ->
            XKeyApiWrapper.BleKey.sendVehicleTransmission(
                request,
                object : XVehicleTransmissionListener() {

                    override fun onReceived(data: ByteArray?) {
                        super.onReceived(data)
                        // Reported before the isActive check, even if the caller is gone; a
                        // failing report is only logged so the response still reaches the caller.
                        try {
                            // 如果是控车类操作，上报 DiTing 事件
                            if (isVehicleControl(request)) {
                                DiTingEventLogger.reportLastEvent(DiTingUtil)
                            }
                        } catch (e: Throwable) {
                            LogUtils.logw("TAG", "runCatchingAndLog", e)
                        }

                        // A continuation already cancelled or resumed is left alone, so a late
                        // callback never resumes it a second time.
                        if (!cc.isActive) {
                            return
                        }
                        if (data != null) {
                            // 返回响应数据
                            cc.resumeWith(Result.success(data))
                        } else {
                            // A null response becomes a failure built by ResponseThrowableFactory.
                            cc.resumeWith(Result.failure(ResponseThrowableFactory.createResponseThrowableFromBytes(null)))
                        }
                    }

                    override fun onReceivedError(exception: QuaririaException) {
                        super.onReceivedError(exception)
                        if (!cc.isActive) {
                            return
                        }
                        LogUtils.loge(tag, "onReceivedError = ${exception.errorMsg}")
                        cc.resumeWithException(exception)
                    }

                    override fun onSendFailure(exception: QuaririaException) {
                        super.onSendFailure(exception)
                        if (!cc.isActive) {
                            return
                        }
                        LogUtils.loge(tag, "onSendFailure = ${exception.errorMsg}")
                        cc.resumeWithException(exception)
                    }

                    override fun onSendSuccess() {
                        super.onSendSuccess()
                    }
                })
        }
    }

    /**
     * 发送蓝牙钥匙通信
     */
    suspend fun <T> sendCommand(command: IBleCommand<T>): Result<T> {
        // Send and checkResult errors are caught and returned as Result.failure, logged with uri
        // and data in hex.
        val request = command.buildRequest()
        try {
            val data = sendCommonCommand(request)
            logForSendCommand(request, data)
            return command.checkResult(data)
        } catch (e: Exception) {
            e.printStackTrace()
            logForSendCommand(request, e)
            return Result.failure(e)
        }
    }

    private fun logForSendCommand(request: XVehicleTransmission, data: ByteArray) {
        LogUtils.logi(
            tag,
            "logForSendCommand" +
                    " uri: ${request.uri.toHexString()}" +
                    " data: ${request.data.toHexString()}" +
                    " response: ${data.toHexString()}"
        )
    }

    private fun logForSendCommand(request: XVehicleTransmission, e: Exception) {
        LogUtils.logw(
            tag,
            "logForSendCommand" +
                    " uri: ${request.uri.toHexString()}" +
                    " data: ${request.data.toHexString()}" +
                    " hasException ",
            e
        )
    }


}
