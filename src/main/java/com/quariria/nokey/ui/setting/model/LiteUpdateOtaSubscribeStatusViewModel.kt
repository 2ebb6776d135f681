/*
 * Starts a remote OTA upgrade for a device through the vehicle repository and turns the outcome
 * into a numbered Message for observers. A true result sends code 87 and false sends 9; on error
 * the error message is shown as a toast, then after one second the error kind picks 87, 9 or 19.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.delay

class LiteUpdateOtaSubscribeStatusViewModel : AppViewModel() {
    private val repository by lazy { RepositoryProvider.getVehicleRepository() }
    val otaStatus = CustomMutableLiveData<LiteOTAFirmwareUpdateRes>()

    fun sendUpdate(sn:String,deviceType:Int)   {
        // 发起远程升级
        launchGo({
            if (repository.otaUpgrade(sn,deviceType)) {
                sendMessage(Message(87))
            } else {
                sendMessage(Message(9))
            }
        }, err = {
            showToast(it.errMsg)
            delay(1000L)
            when {
                it.isOtaUpgrading() -> {
                    /*车机上正在进行OTA升级*/
                    sendMessage(Message(87))
                }
                //ota 升级失败
                it.isOtaFail() -> {
                    sendMessage(Message(9))
                }
                // An error matching none of these checks sends no message, and when several match
                // the earlier branch wins.
                it.isOtaError() ||
                        it.isOtaCancel() || it.isOtaTaskFinished()
                        || it.isOtaVersionIsNewest() -> {
                    sendMessage(Message(19))
                }
            }
        }, isShowDialog = true)
    }

}
