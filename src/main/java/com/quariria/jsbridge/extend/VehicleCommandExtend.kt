/*
 * Posts the vehicle command send to the main looper, so the SDK call runs on the main thread
 * whatever thread asks for it. The post returns before the command is sent.
 */
package com.quariria.jsbridge.extend

import android.os.Handler
import android.os.Looper
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand
import com.quariria.nokeeu.key.listener.VehicleCommandSendListener
import com.quariria.nokeeu.key.xplan.XKeyApi

object VehicleCommandExtend : BaseExtend() {

    private var cmdExecuting: Boolean = false

    private fun runCommandOnMainThread(
        command: QuaririaVehicleCommand,
        listener: VehicleCommandSendListener
    ) {
        Handler(Looper.getMainLooper()).post {
            XKeyApi.sendVehicleCommand(command, listener)
        }
    }

}
