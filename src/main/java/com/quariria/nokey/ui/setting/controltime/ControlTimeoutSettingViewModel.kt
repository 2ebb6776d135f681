/*
 * Keeps the control-timeout values as live data and writes a newly chosen timeout to the vehicle
 * over Bluetooth. A screen builds its picker from buildTimeOptions and indexOfTimeOption, then
 * passes the chosen value to applyTimeSetting. That method scales the value into one byte and
 * sends it through setTimeToBle. It then updates the passed live data only on success and posts a
 * success or failure message.
 */
package com.quariria.nokey.ui.setting.controltime

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.utils.toHexString
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D2.BleCommand0D205

class ControlTimeoutSettingViewModel : AppViewModel() {

    /**
     * 欢迎超时
     */
    private val unlockDelay = CustomMutableLiveData<Int>()

    /**
     * 无钥匙探测
     */
    private val keyLessTimeout = CustomMutableLiveData<Int>()

    /**
     * 自动闭锁
     */
    private val engineOffDelay = CustomMutableLiveData<Int>()

    /**
     * 喇叭超时
     */
    private val hornTimeout = CustomMutableLiveData<Int>()

    /**
     * 车灯超时
     */
    private val lightTimeout = CustomMutableLiveData<Int>()

    /**
     * 防盗报警响应时长
     */
    private val alarmDelay = CustomMutableLiveData<Int>()

    /**
     * 进入欢迎延时
     */
    private val welcomeTimeout = CustomMutableLiveData<Int>()

    fun getUnlockDelay(): CustomMutableLiveData<Int> {
        return welcomeTimeout
    }

    /**
     * 根据时间控制类型配置参数
     * @param bluetoothAddress 车辆蓝牙地址
     * @param type 超时类型
     * @param targetTime 在Activity或Fragment中设置的目标值
     * @param resultLiveData 回调更新的resultLiveData数据
     */
    fun applyTimeSetting(
        bluetoothAddress: String?,
        targetTime: Int,
        resultLiveData: CustomMutableLiveData<Int>?,
        type: ControlTimeType
    ) {
        // A null address ends the call silently, so nothing is sent and no message is posted.
        if (bluetoothAddress == null) {
            return
        }
        launchGo(
            {
                // The value is sent in units of cmdStep, and integer division drops any remainder,
                // so 25 with a cmdStep of 10 sends 2. toByte keeps only the low 8 bits, so a
                // quotient above 127 arrives as a negative byte.
                val data = (targetTime / type.cmdStep).toByte()
                val setTime = setTimeToBle(bluetoothAddress, type.index, data)
                // Only a successful result that holds true counts as success. A failed result and
                // a false result both take the failure branch.
                val isSetSuccess = setTime.getOrNull() == true
                if (isSetSuccess) {
                    resultLiveData?.setValueData(targetTime)
                } else {
                    // On failure the live data is set to its own current value, so the stored time
                    // stays as it was.
                    resultLiveData?.setValueData(resultLiveData.value)
                }

                if (isSetSuccess) {
                    sendMessage(Message(8, id2String(R.string.app_common_msg_handle_success)))
                } else {
                    sendMessage(Message(9, id2String(R.string.app_common_msg_error_handle_fail)))
                }
            },
            isShowDialog = false
        )
    }

    /**
     * 通过蓝牙发送超时时间设置
     */
    private suspend fun setTimeToBle(
        bluetoothAddress: String,
        index: Byte,
        time: Byte,
    ): Result<Boolean> {
        val command = BleCommand0D205(bluetoothAddress, index, time)
        // A new sender is created for every request. The apply block only logs the outcome and
        // returns the result unchanged.
        val bleCommandSender = BleCommandSender()
        return bleCommandSender.sendCommand(command).apply {
            LogUtils.logi(TAG, "setTimeToBle $bluetoothAddress index:${index.toHexString()} time:${time.toHexString()} ${this.isSuccess} ${this.getOrNull()}")
        }
    }

    /**
     * build option
     */
    fun buildTimeOptions(
        type: ControlTimeType
    ): List<Int> {
        // Lists values from min to max in pickerStep increments, so min 0, max 60 and step 15 give
        // 0, 15, 30, 45, 60. Max appears only if a step lands on it. The list is empty when min is
        // greater than max, and a step that is not positive throws.
        return IntRange(type.min, type.max).step(type.pickerStep).toList()
    }

    /**
     * 获取参数在选项中的位置
     */
    fun indexOfTimeOption(options: List<Int>?, param: Int): Int {
        // A null list gives 0, but a value that is missing from a non-null list gives -1.
        return options?.indexOf(param) ?: 0
    }

    /**
     * 无钥匙探测
     */
    fun getKeyLessTimeout(): CustomMutableLiveData<Int> {
        return keyLessTimeout
    }

    /**
     * 防盗报警延时
     */
    fun getAlarmDelay(): CustomMutableLiveData<Int> {
        return alarmDelay
    }

    /**
     * 喇叭超时
     */
    fun getHornTimeout(): CustomMutableLiveData<Int> {
        return hornTimeout
    }

    /**
     * 车灯超时
     */
    fun getLightTimeout(): CustomMutableLiveData<Int> {
        return lightTimeout
    }

    /**
     * 自动闭锁
     */
    fun getEngineOffDelay(): CustomMutableLiveData<Int> {
        return engineOffDelay
    }

    /**
     * 欢迎超时
     */
    fun getWelcomeTimeout(): CustomMutableLiveData<Int> {
        return unlockDelay
    }
}
