/*
 * Binds a scanned device, identified by its serial, to a vehicle model and year through the
 * vehicle repository, and loads the keys offered for that device. Both binding paths send the key
 * code from keyInfo, then make the device current, refresh the vehicle list and post a success
 * message. keyInfo should be set before binding, or an empty key code is sent.
 */
package com.quariria.nokey.ui.lite

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.jsbridge.bean.net.response.VehicleYear
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

class VehicleBindLiteKeyViewModel : AppViewModel() {

    val keyInfo = CustomMutableLiveData<QueryVehicleKeyInfoRes>()

    private val repository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    val keyList = MutableLiveData<List<QueryVehicleKeyInfoRes>>()

    //绑定车辆
    fun bindVehicleToHome(
        pin: String,
        sn: String,
        item: VehicleYear,
    ) {
        setLoadingView(View.VISIBLE)
        launchGo({
            // The nickname is the localized own-car label plus the serial's last three characters,
            // so a serial ending in 4321 yields the label followed by 321; a serial under three
            // characters makes substring throw.
            val nickName =
                id2String(R.string.app_common_self_car) + sn.substring(sn.length - 3, sn.length)
            val result = repository.requestVehicleConfig(
                0,
                pin,
                keyInfo.value?.vehicleKeyCode ?: "",
                sn,
                item.vehicleModelId ?: "",
                nickName,
                item.vehicleYearStandardId,
            )
            // On failure the loading view is hidden and no success message is sent.
            if (!result) {
                setLoadingView(View.GONE)
                return@launchGo
            }
            repository.setCurrentVehicleBySN(sn)

            repository.refreshVehicleList()

            setLoadingView(View.GONE)
            sendMessage(Message(96,id2String(R.string.app_addVehicle_msg_bind_success)))

        }, isShowDialog = false)
    }

    fun changeLiteVehicleToHome(
        snStr: String,
        item: VehicleYear,
    ) {
        // Unlike bindVehicleToHome, loading is shown through launchGo's dialog, and a failed
        // result returns without a message.
        launchGo({
            val result = repository.setVehicleParam(
                snStr,
                item.vehicleModelId ?: "",
                item.vehicleYearStandardId,
                0,
                keyInfo.value?.vehicleKeyCode ?: ""
            )
            if (!result) {
                return@launchGo
            }
            repository.setCurrentVehicleBySN(snStr)

            repository.refreshVehicleList()
            sendMessage(Message(96,id2String(R.string.app_addVehicle_msg_bind_success)))
        }, isShowDialog = true)
    }

    fun queryVehicleKeyList(
        sn: String,
        vehicleViewType: Int,
        keySelectType: Int,
        ) {
        launchGo({
            val result =
                repository.getVehicleKeyInfo(
                    sn, vehicleViewType, keySelectType, getSdkVersion2()
                )
            keyList.setValueData(result)

        })
    }

}
