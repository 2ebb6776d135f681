/*
 * Holds the vehicle year the user picked and passes it to the vehicle repository, either to bind a
 * new vehicle or to update an existing one's settings. The activity sets selectedVehicleYear, and
 * both request methods read it, falling back to an empty model id and year 0 when nothing is
 * selected. Each request runs in launchGo with a dialog and stops without a message when the
 * repository returns false. Otherwise it makes the SN the current vehicle, refreshes the vehicle
 * list and sends message 96 with a success text.
 */
package com.quariria.nokey.ui.lite

import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.net.response.VehicleYear
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

class SelectLiteModeViewModel : AppViewModel() {
    /**
     * Created on first use, so the repository is fetched only when a request actually runs.
     */
    private val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }
    /**
     * The activity observes this to recolour its next button, and both request methods read its
     * value.
     */
    val selectedVehicleYear = CustomMutableLiveData<VehicleYear>()
    /**
     * Implemented by the activity's adapter listener, which receives the tapped row's VehicleYear.
     */
    interface VehicleYearClickListener {
        /**
         * 点车型
         */
        fun onItemClick(
            view: View, item: VehicleYear
        )
    }

    interface LiteModeMarker {

    }

    private val noopCallback = object : LiteModeMarker {}
    private var liteMode = 0

    private val itemClickListener = object : VehicleYearClickListener {
        override fun onItemClick(view: View, item: VehicleYear) {
            selectedVehicleYear
                .setValueData(item)
            if (isZero(liteMode)) {
                sendMessage(
                    Message(
                        98, obj = item
                    )
                )
            }
        }
    }

    /**
     * snStr needs at least three characters for the alias suffix: for example, "AB12345" gives the
     * default name followed by "345".
     */
    fun bindVehicleToHome(pinStr: String, snStr: String) {
        launchGo({
            // 车辆别名：默认名称 + SN 后三位
            val vehicleAlias =
                id2String(R.string.app_common_self_car) + snStr.substring(snStr.length - 3, snStr.length)
            // With no selected year, these defaults still let the request go out with an empty
            // model id and year 0.
            val vehicleModelId = selectedVehicleYear.value?.vehicleModelId ?: ""
            val vehicleModelYear = selectedVehicleYear.value?.vehicleYearStandardId ?: 0
            val result = repository.requestVehicleConfig(
                1,
                pinStr,
                "", snStr,
                vehicleModelId,
                vehicleAlias, vehicleModelYear
            )
            // A false result ends the coroutine, so no message 96 is sent and the page stays open.
            if (!result) {
                return@launchGo
            }
            // The SN is made current before the list refresh, so the refreshed list already
            // reflects the new current vehicle.
            repository.setCurrentVehicleBySN(snStr)
            repository.refreshVehicleList()
            setLoadingView(View.GONE)
            sendMessage(
                Message(
                    96,
                    msg = id2String(R.string.app_addVehicle_msg_bind_success)
                )
            )
        }, isShowDialog = true)
    }

    /**
     * A null liteParam is sent as an empty string, and unlike bindVehicleToHome this path sends no
     * alias and does not hide the loading view itself.
     */
    fun changeLiteVehicleToHome(snStr: String, liteOpt: Int, liteParam: String?) {
        launchGo({
            val vehicleModelId = selectedVehicleYear.value?.vehicleModelId ?: ""
            val vehicleModelYear = selectedVehicleYear.value?.vehicleYearStandardId ?: 0
            val result = repository.setVehicleParam(
                snStr, vehicleModelId, vehicleModelYear, liteOpt, liteParam ?: ""
            )
            if (!result) {
                return@launchGo
            }
            repository.setCurrentVehicleBySN(snStr)
            repository.refreshVehicleList()
            sendMessage(
                Message(
                    96,
                    msg = id2String(R.string.app_addVehicle_msg_bind_success)
                )
            )
        }, isShowDialog = true)
    }
}
