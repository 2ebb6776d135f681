/*
 * Sends a byte payload to the current vehicle over BLE and hands the reply to the subclass's
 * onDataReceived or onDataError. sendKydzData wraps the payload in BleCommand0050 and
 * sendKydzCommand wraps it in BleCommand0051; beyond that, both follow the same path. That path
 * builds the command with the resolved vehicle serial, sends it through a new BleCommandSender
 * inside runBlockingLimitTime with a 10000 ms limit, then logs and dispatches the result. The call
 * returns before anything is sent, and the callbacks come later from the executor task.
 */
package com.quariria.nokey.ui.kydz

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.AppExecutors
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.android.utils.toHexString
import com.quariria.nokey.app.App
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd005X.BleCommand0050
import com.quariria.nokey.command.cmd005X.BleCommand0051

/*
***********************************************
description: KydzBluetooth蓝钥匙数据交换插件基础实现
**********************************************
*/
abstract class BaseNokeyKydzBluetoothImpl : KydzBluetooth {
    private val tag = "NokeyKydzBluetoothPlugin"

    override fun sendKydzCommand(data: ByteArray?) {
        // A null payload is dropped without any callback, so the caller gets neither
        // onDataReceived nor onDataError.
        data ?: return
        AppExecutors.multiExecutor().execute {
            runBlockingLimitTime(timeMillis = 10000L) {
                val bleCommandSender = BleCommandSender()
                val bleCommand = BleCommand0051(resolveVehicleSn(), data)
                val result = bleCommandSender.sendCommand(bleCommand)
                val retryResult = result.getOrNull()
                if (result.isSuccess && retryResult != null) {
                    LogUtils.logi(tag, "sendKydzCommand sendSuccess send:${data.toHexString()} receive:${retryResult.toHexString()}")
                    onDataReceived(retryResult, retryResult.size)
                } else {
                    // On this branch retryResult is always null: a failed Result gives null from
                    // getOrNull, and a successful one only lands here when its value is null, in
                    // which case e is null too.
                    val e = result.exceptionOrNull()
                    LogUtils.logi(
                        tag,
                        "sendKydzCommand sendFail send:${data.toHexString()} receive:${retryResult?.toHexString()} exception:${e?.localizedMessage}"
                    )
                    onDataError(retryResult, e)
                }
            }
        }
    }

    override fun sendKydzData(data: ByteArray?) {
        data ?: return
        AppExecutors.multiExecutor().execute {
            runBlockingLimitTime(timeMillis = 10000L) {
                val bleCommandSender = BleCommandSender()
                val bleCommand = BleCommand0050(resolveVehicleSn(), data)
                val result = bleCommandSender.sendCommand(bleCommand)
                val retryResult = result.getOrNull()
                if (result.isSuccess && retryResult != null) {
                    LogUtils.logi(tag, "sendKydzData sendSuccess send:${data.toHexString()} receive:${retryResult.toHexString()}")
                    onDataReceived(retryResult, retryResult.size)
                } else {
                    val e = result.exceptionOrNull()
                    LogUtils.logi(
                        tag,
                        "sendKydzData sendFail send:${data.toHexString()} receive:${retryResult?.toHexString()} exception:${e?.localizedMessage}"
                    )
                    onDataError(retryResult, e)
                }
            }
        }
    }

    /**
     * Prefers the current vehicle's serial, then App.getDefaultVehicleSn(), and falls back to an
     * empty string when both are null.
     */
    private fun resolveVehicleSn(): String = App.instance().currentVehicle.value?.sn ?: App.getDefaultVehicleSn() ?: ""
}
