/*
 * Sends the chosen channel to the vehicle inside launchGo and reports back to the activity with
 * Message codes, 8 on success and 9 on failure. Both the transmission and the reply check come
 * from one shared TransmissionBuilder.
 */
package com.quariria.nokey.ui.setting.channel

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.utils.XKeyApiExtend

class VehicleChannelSettingViewModel : AppViewModel() {
    private val tag = "VehicleChannelSettingViewModel"
    private val transmissionBuilder = TransmissionBuilder()
    fun sendSelectChannel(sn: String, channel: ChannelType) {
        launchGo({
            val transmission = transmissionBuilder.buildChannelTransmission(sn, channel)
            // ret is the raw reply, and it counts as success only when containsZeroCode finds "00"
            // in its hex text.
            val ret = XKeyApiExtend.sendKeyStudyCommand(sn, transmission)
            LogUtils.logi(tag, "sendSelectChannel ${transmission.data.toHexString()}   ${ret.toHexString()}")
            if (transmissionBuilder.containsZeroCode(ret)) {
                sendMessage(
                        Message(
                                code = 8
                        )
                )
            } else {
                LogUtils.loge(tag, "sendSelectChannel " + ret.toHexString() + " is fail")
                sendMessage(
                        Message(
                                code = 9,
                                msg = id2String(R.string.app_common_msg_error_handle_fail)
                        )
                )
            }
        }, {
            // This is launchGo's error lambda, which forwards the error's errMsg as code 9. The
            // activity shows that message, or a generic one if it is empty.
            sendMessage(
                    Message(
                            code = 9,
                            msg = it.errMsg
                    )
            )
        })
    }
}
