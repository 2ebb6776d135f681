/*
 * Binds a vehicle to the account through one of two back-end paths, both called from a coroutine
 * started by launchGo with a loading dialog. Each path builds an alias from a fixed string plus
 * the last three SN characters, sends a bind request, and on success makes that SN the current
 * vehicle, refreshes the selection and sets bindSuccess to true. A thrown error goes to the second
 * lambda and is shown as a formatted bind-error text.
 */
package com.quariria.nokey.ui.v3

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.request.VehicleBindReqBean
import com.quariria.jsbridge.bean.net.response.QRCodeResultBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.component.sdk.QuaririaSDKManager
import com.quariria.nokey.data.http.VwHttpClient
import com.quariria.nokey.network.entity.VwBindVehicleRequest
import com.quariria.nokey.utils.RepositoryProvider

class AddNewVehicleViewModel : AppViewModel() {

    fun bindVehicle(vehicleSN: String, vehiclePIN: String, vehicleModelId: String) {
        //设置车辆别名SN码后3 位
        launchGo({
            // The substring throws when the SN has fewer than three characters (an empty SN gives
            // substring(-3, 0)); runCatching turns that into null, so the alias falls back to the
            // bare string. For SN "AB12345" the alias ends in "345".
            val alias = kotlin.runCatching {
                id2String(R.string.app_common_self_car) + vehicleSN.substring(
                    vehicleSN.length - 3,
                    vehicleSN.length
                )
            }.getOrNull() ?: id2String(R.string.app_common_self_car)

            val req = VehicleBindReqBean(null, vehiclePIN, null, vehicleSN, vehicleModelId, alias, null)
            val bindResult = repository.bindVehicle(req)
            // A false result ends the coroutine with no message, no error text and no change to
            // bindSuccess.
            if (!bindResult) return@launchGo

            repository.setCurrentVehicleBySN(vehicleSN)
            //刷新车列表
            repository.refreshSelectVehicle(vehicleSN)
            VehicleKeyTypeDispatcher.onDataChanged(
                vehicleSN, DataChangeType.Add
            )
            // The success message is sent before bindSuccess is set, so observers of bindSuccess
            // run after it has been queued.
            sendMessage(
                Message(
                    8, id2String(R.string.app_addVehicle_msg_bind_success)
                )
            )
            bindSuccess.setValueData(true)
        }, {
            showErrorResult(id2String(R.string.app_addVehicle_bind_error, it.errMsg))
        }, isShowDialog = true)
    }


    fun bindVehicleForVw(vehicleSN: String, vehiclePIN: String, vehicleModelId: String, vin: String) {
        launchGo({
            val alias = kotlin.runCatching {
                com.quariria.android.utils.id2String(R.string.app_common_self_car) + vehicleSN.substring(
                    vehicleSN.length - 3,
                    vehicleSN.length
                )
            }.getOrNull() ?: com.quariria.android.utils.id2String(R.string.app_common_self_car)

            val req = VwBindVehicleRequest(
                vehicleName = alias,
                sn = vehicleSN,
                pin = vehiclePIN,
                vehicleModelId = vehicleModelId,
                vin = vin
            )

            // Unlike bindVehicle, a successful response here sends no success message and no Add
            // event to VehicleKeyTypeDispatcher, and it clears the pending bind query in
            // QuaririaSDKManager.
            val resp = VwHttpClient.bindVwVehicle(req)
            if (!resp.isSuccess()) {
                return@launchGo
            }

            repository.setCurrentVehicleBySN(vehicleSN)
            repository.refreshSelectVehicle(vehicleSN)
            QuaririaSDKManager.removeQueryBindVehicle()
            bindSuccess.setValueData(true)
        }, {
            showErrorResult(id2String(R.string.app_addVehicle_bind_error, it.errMsg))
        }, isShowDialog = true)
    }

    val qrCodeResult = MutableLiveData<QRCodeResultBean>()
    val statusMessage = MutableLiveData<String>()
    /**
     * Fetched on the first call to either bind method and reused after that.
     */
    val repository by lazy { RepositoryProvider.getVehicleRepository() }
    /**
     * Only ever set to true here, and only after every step of a successful bind has run.
     */
    val bindSuccess = MutableLiveData<Boolean>()
}
