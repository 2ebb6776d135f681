/*
 * Sends Bluetooth key commands to the vehicle and maps app command ids to BLE command objects.
 * sendCommand asks the command for its request and suspends in sendCommonCommand until the key API
 * listener delivers bytes or an error. It then logs the exchange and lets the command turn the
 * bytes into its result. Failures other than coroutine cancellation come back as Result.failure,
 * while cancellation is rethrown. For requests whose uri matches the uri of the empty 0040
 * command, each received response also reports the last DiTing event.
 */
package com.quariria.nokey.command

import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.command.cmd0040.BleCommand004001
import com.quariria.nokey.command.cmd0040.BleCommand004002
import com.quariria.nokey.command.cmd0040.BleCommand004004
import com.quariria.nokey.command.cmd0040.BleCommand004005
import com.quariria.nokey.command.cmd0040.BleCommand004006
import com.quariria.nokey.command.cmd0040.BleCommand004007
import com.quariria.nokey.command.cmd0040.BleCommand004008
import com.quariria.nokey.command.cmd0040.BleCommand00400D
import com.quariria.nokey.command.cmd0040.BleCommand00400E
import com.quariria.nokey.command.cmd0040.BleCommand00400F
import com.quariria.nokey.command.cmd0040.BleCommand0040Empty
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.command.cmd0040.IBleCommand0040
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.utils.ResponseThrowableFactory

import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.Arrays

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resumeWithException

class BleCommandSender {

    val tag: String = "BleCommandSender"

    /**
     * True only when the request's uri holds the same bytes as the uri of a new
     * BleCommand0040Empty; a null uri gives false.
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
        // Bridges the callback API to a coroutine: the first of onReceived, onReceivedError or
        // onSendFailure to arrive while the continuation is active resumes it, and onSendSuccess
        // leaves it waiting.
        return suspendCancellableCoroutine { cc ->
            XKeyApiWrapper.BleKey.sendVehicleTransmission(
                request,
                object : XVehicleTransmissionListener() {

                    override fun onReceived(data: ByteArray?) {
                        super.onReceived(data)
                        // Errors from event reporting are only logged, so they cannot stop the
                        // continuation from being resumed below.
                        try {
                            // 如果是控车类操作，上报 DiTing 事件
                            if (isVehicleControl(request)) {
                                DiTingEventLogger.reportLastEvent(DiTingUtil)
                            }
                        } catch (e: Throwable) {
                            LogUtils.logw("TAG", "runCatchingAndLog", e)
                        }

                        // Skips resuming when the coroutine was cancelled or was already resumed
                        // by an earlier callback.
                        if (!cc.isActive) {
                            return
                        }
                        if (data != null) {
                            // 返回响应数据
                            cc.resumeWith(Result.success(data))
                        } else {
                            // A null payload becomes a failure built by ResponseThrowableFactory
                            // from null bytes.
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

                    // Does not resume; the caller keeps suspending until a response callback or an
                    // error callback arrives.
                    override fun onSendSuccess() {
                        super.onSendSuccess()
                    }
                })
        }
    }

    /**
     * Same command ids as RemoteCommandSender.buildRemoteCommand; null for an id with no BLE command (also 32: the
     * trunk has no BLE close) and for 23 without params["setTemp"].
     */
    fun buildBleCommand(sn: String, commandId: Int, params: Map<String, Any>): IBleCommand0040? {
        return when (commandId) {
            11 -> BleCommand004001(sn, Command0040ActionType.OPEN)
            12 -> BleCommand004001(sn, Command0040ActionType.CLOSE)
            31 -> BleCommand004006(sn)
            41 -> BleCommand004008(sn, Command0040ActionType.OPEN)
            42 -> BleCommand004008(sn, Command0040ActionType.CLOSE)
            51 -> BleCommand004002(sn, Command0040ActionType.OPEN)
            52 -> BleCommand004002(sn, Command0040ActionType.CLOSE)
            61 -> BleCommand004004(sn)
            71 -> BleCommand00400D(sn, Command0040ActionType.OPEN)
            72 -> BleCommand00400D(sn, Command0040ActionType.CLOSE)
            21 -> BleCommand004005(sn, Command0040ActionType.OPEN)
            22 -> BleCommand004005(sn, Command0040ActionType.CLOSE)
            // Any Number is accepted and narrowed with toByte, so 26.5 gives 26 and 200 wraps to
            // -56; a value that is not a number yields null, the same as a missing one.
            23 -> (params["setTemp"] as? Number)?.let { BleCommand004007(sn, it.toByte()) }
            81 -> BleCommand00400E(sn, 35)
            82 -> BleCommand00400E(sn, 32)
            83 -> BleCommand00400F(sn, 35)
            84 -> BleCommand00400F(sn, 32)
            else -> null
        }
    }

    /**
     * 发送蓝牙钥匙通信
     */
    suspend fun <T> sendCommand(command: IBleCommand<T>): Result<T> {
        // buildRequest runs outside the try, so an exception thrown there reaches the caller
        // instead of becoming a failure result.
        val request = command.buildRequest()
        try {
            val data = sendCommonCommand(request)
            logForSendCommand(request, data)
            return command.checkResult(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            logForSendCommand(request, e)
            return Result.failure(e)
        }
    }

    /**
     * Success log: the request's uri and payload plus the response bytes, each rendered by
     * toHexString at info level.
     */
    private fun logForSendCommand(request: XVehicleTransmission, data: ByteArray) {
        LogUtils.logi(
            tag,
            "logForSendCommand" +
                    " uri: ${request.uri.toHexString()}" +
                    " data: ${request.data.toHexString()}" +
                    " response: ${data.toHexString()}"
        )
    }

    /**
     * Failure log: the same request fields, with the exception attached at warning level.
     */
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
