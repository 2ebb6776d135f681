/*
 * Carries one vehicle command's stage, result and response, keyed by the vehicle serial. Factory
 * methods build it from a local response, with an exception on failure, or from a remote result
 * bean. handleResult applies it to the UI, updating command state for every stage and, on failure,
 * showing at most one message and resetting the air-conditioner state.
 */
package com.quariria.nokey.ui.global.event.command

import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.getBase64Decode
import com.quariria.nokey.common.Result
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.utils.toResult

/**
 * 车辆执行事件
 * 用于描述对车操作的结果/状态
 *
 */
class VehicleCommandEvent(
    sn: String,
    val stage: CommandStage,
    val result: Result,
    val response: QuaririaVehicleCommandResponse
): BaseEvent(sn) {

    fun handleResult(viewModel: AppViewModel, airConditionerData: AirConditionViewModel, errorMsgAlert: Boolean?) {
        // Runs for every stage, so even START_SEND hides the loading view.
        viewModel.setLoadingView(View.GONE)

        // With errorMsgAlert true the air conditioner is turned off before any stage check, on
        // success as well as failure.
        if(errorMsgAlert == true) {
            airConditionerData.turnOff()
        }

        CommandStateManager.updateByCode(response.commandTag, stage)

        when(stage) {
            CommandStage.SEND_FAILURE, CommandStage.EXECUTE_FAILURE -> {
                // Messages are chosen in order: code 3002, then result.message when errorMsgAlert
                // is true, then the fixed text for tag 7; any other failure shows nothing.
                if(result.code == 3002){
                    // 没有响应
                    viewModel.showErrorResult(
                        id2String(R.string.app_command_error_msg_no_response))
                }else if(errorMsgAlert == true){
                    viewModel.showErrorResult(result.message)
                }else if(response.commandTag.toInt() == 7){
                    viewModel.showErrorResult("温度调节失败，请重新再试")
                }

                // Runs on every failure, whether or not a message was shown.
                airConditionerData.switchMode()

                // Command执行失败 -> 车控状态重置
                VehiclePartStateManager.airCondition.resetToReady()
            }
            CommandStage.EXECUTE_SUCCESS -> {
                // Tag 7 skips switchMode on success but still gets it on failure.
                if(response.commandTag.toInt() != 7){
                    airConditionerData.switchMode()
                }
            }
            // These stages do only the shared steps above: hide loading and update command state.
            CommandStage.START_SEND -> { }
            CommandStage.SEND_ING -> { }
            CommandStage.SEND_SUCCESS -> { }
        }
    }

    companion object Factory {

        /**
         * 车辆执行成功事件
         *
         * @param res 车控命令响应
         */
        fun executeSuccess(res: QuaririaVehicleCommandResponse): VehicleCommandEvent {
            return VehicleCommandEvent(res.vin, CommandStage.EXECUTE_SUCCESS, Result.SUCCESS, res)
        }

        /**
         * 蓝牙发送成功事件
         */
        fun sendSuccess(res: QuaririaVehicleCommandResponse): VehicleCommandEvent {
            return VehicleCommandEvent(res.vin, CommandStage.SEND_SUCCESS, Result.SUCCESS,  res)
        }

        fun executeFailure(res: QuaririaVehicleCommandResponse, ex: QuaririaException): VehicleCommandEvent {
            // The Result comes from the exception through toResult.
            return VehicleCommandEvent(res.vin, CommandStage.EXECUTE_FAILURE, ex.toResult(), res)
        }

        fun sendFailure(res: QuaririaVehicleCommandResponse, ex: QuaririaException): VehicleCommandEvent {
            return VehicleCommandEvent(res.vin, CommandStage.SEND_FAILURE, ex.toResult(), res)
        }

        /**
         * 远控命令执行结果转换成车辆执行事件
         *
         * @param resultBean 远控命令返回
         * @return 执行成功或执行失败事件
         */
        fun fromRemoteResult(resultBean: RemoteCommandResultBean): VehicleCommandEvent {
            // commandValue is Base64-decoded; a null commandValue passes null to setData.
            val command = QuaririaVehicleCommand.Builder()
                .setVin(resultBean.sn)
                .setData(resultBean.commandValue?.getBase64Decode())
                .setName(resultBean.commandName).create()

            val resp = resultBean.parseResponseData()

            // 第二字节非0时按失败码3处理，否则取第三字节
            val result: Byte = if((if(resp.size > 1) resp[1] else 0x0.toByte()) == 0x0.toByte()) (if(resp.size > 2) resp[2] else 0x0) else 0x3
            val reason: Byte = if(resp.size > 3) resp[3] else 0x0

            val response = QuaririaVehicleCommandResponse().init(command)
                .setResult(result)
                .setReason(reason)

            return if(result == 0x0.toByte()) {
                VehicleCommandEvent(resultBean.sn, CommandStage.EXECUTE_SUCCESS, Result.SUCCESS, response)
            } else {
                val failure = Result().apply {
                    // The code is the signed byte value, so 0xFF becomes -1, and the message
                    // embeds the same decimal: result 5 gives 执行失败，错误码[5].
                    code = result.toInt()
                    message = "执行失败，错误码[$result]"
                }
                VehicleCommandEvent(resultBean.sn, CommandStage.EXECUTE_FAILURE, failure, response)
            }
        }
    }
}
