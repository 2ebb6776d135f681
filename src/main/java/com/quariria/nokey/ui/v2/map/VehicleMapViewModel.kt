/*
 * Loads the current vehicle's location and status for the map screen and publishes them through
 * LiveData. The vehicle sn is read once when the object is built, and each loader does nothing
 * when it is null. refreshLocation only accepts a newer location that has coordinates and reports
 * any failure as a Message. getLastVehicleLocation falls back to a key-value cache when the
 * fetched location is not usable.
 */
package com.quariria.nokey.ui.v2.map

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.component.KeyValueDBManager
import com.quariria.nokey.data.LocationRepository
import com.quariria.nokey.data.http.VehicleDataHttpClient
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.ui.global.VehicleConditionUtil

class VehicleMapViewModel : AppViewModel() {
    private val repository by lazy {
        LocationRepository.getOrCreate(VehicleDataHttpClient.getInstance())
    }
    val vehicleDetail = App.instance().currentVehicle
    val vehicleLocation = CustomMutableLiveData<VehicleLocationBean>()
    /**
     * Captured once at construction, so a later change of the current vehicle does not update it.
     */
    private var vehicleSn = App.instance().currentVehicle.value?.sn
    val tipMessage = MutableLiveData<String>()
    val loadingState = CustomMutableLiveData(false)
    private val refreshTip =
        id2String(R.string.app_location_refresh_tip)

    fun getVehicleLocationValue() = vehicleLocation.value

    /**
     * 刷新车辆位置
     */
    fun refreshLocation() {
        // These are set inside block or err and read in complete, which sends a Message with code
        // 9 only when a step failed.
        var success = true
        var message = ""
        launchGo(
            block = {
                if (vehicleSn == null) {
                    return@launchGo
                }
                loadingState.setValueData(true)
                vehicleSn?.let { sn ->
                    val vehicleSnResponse = repository.queryVehicleSn(sn)
                    if (vehicleSnResponse.isSuccess) {
                        val locationBean = repository.getVehicleLocation(sn)
                        val newTime = locationBean?.updateTime ?: 0L
                        val oldTime = vehicleLocation.value?.updateTime ?: 0L
                        // Example: if the stored updateTime is 1000 and the fetched one is 1000,
                        // the location is not newer, so it is rejected with refreshTip. A fetched
                        // 1200 with coordinates is published. A null bean or one without lat/lng
                        // is also rejected.
                        if (locationBean != null && newTime > oldTime && !locationBean.withoutLatLng()) {
                            vehicleLocation.setValueData(locationBean)
                        } else {
                            success = false
                            message = refreshTip
                        }
                    } else {
                        success = false
                        // The server's message from the failed sn query becomes the tip shown to
                        // the user.
                        message = vehicleSnResponse.message
                    }
                }
            },
            err = {
                success = false
                message = it.message ?: refreshTip
            },
            complete = {
                if (!success) {
                    sendMessage(Message(9, message))
                }
                loadingState.setValueData(false)
            },
            isShowDialog = false
        )
    }

    /**
     * 刷新车辆状态
     */
    fun refreshVehicleStatus() {
        // With no sn, no request is made and tipMessage keeps its current value.
        val sn = vehicleSn ?: return
        launchGo(
            block = {
                val tip = VehicleConditionUtil.getVehicleStatus(sn)
                tipMessage.setValueData(tip)
            }
        )
    }

    /**
     * 获取上一次的车辆位置
     */
    fun getLastVehicleLocation() {
        val sn = vehicleSn ?: return
        launchGo(
            block = {
                val lastLocation = repository.getVehicleLocation(sn)

                if (lastLocation != null && lastLocation.showLocation()) {
                    KeyValueDBManager.saveVehicleLocationBean(sn, lastLocation)
                    vehicleLocation.setValueData(lastLocation)
                } else {
                    val locationCache = KeyValueDBManager.getVehicleLocation(sn)
                        ?: VehicleLocationBean()
                    vehicleLocation.setValueData(locationCache)
                }
            },
            isShowDialog = false
        )
    }
}
