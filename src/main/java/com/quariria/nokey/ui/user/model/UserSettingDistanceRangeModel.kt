/*
 * ViewModel for a vehicle's range settings page. It exposes its results through LiveData fields
 * that a view observes. loadVehicleAndRangeData fetches the vehicle for a serial and, only if one
 * exists, its range text. sendRequest calls setRange and routes the returned value to the text
 * field that matches the tapped view. updateVehicle writes raw bytes and then reloads the vehicle
 * and range data. The text watcher tracks whether the input is empty, and the event listener
 * reacts to page-exit events.
 */
package com.quariria.nokey.ui.user.model

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.quariria.nokeeu.key.tools.ByteTools
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.RangeResultBean
import com.quariria.nokey.network.entity.SettingRangePageModelBean
import com.quariria.nokey.network.entity.VehicleItemBean

import app.shared.core.base.action.UiAction
import app.shared.core.bus.event.EventObserver
import app.shared.core.bus.event.model.Event
import app.shared.core.bus.event.model.page.ExitPageEvent
import app.shared.core.data.VehicleDataSource
import app.shared.core.repository.DataSourceProvider
import app.shared.core.repository.RangeRepository

class UserSettingDistanceRangeModel : BaseViewModel() {

    private val service: VehicleDataSource by lazy { DataSourceProvider.vehicleDataSource() }
    val pageLiveData = MutableLiveData<SettingRangePageModelBean>()
    val versionTextLiveData = MutableLiveData<String>()
    val driverTextLiveData = MutableLiveData<String>()
    val leftNearDoorTextLiveData = MutableLiveData<String>()
    val leftFarDoorTextLiveData = MutableLiveData<String>()
    val lockTextLiveData = MutableLiveData<String>()
    val saveEnabledLiveData = MutableLiveData<Boolean>()
    val rangeInfoLiveData = MutableLiveData<String>()
    val vehicleLiveData = MutableLiveData<VehicleItemBean>()
    val inputNotEmptyLiveData = MutableLiveData<Boolean>()
    val switchEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * All three callbacks set the same flag. beforeTextChanged sees the old text, but
     * afterTextChanged runs last, so the final value reflects the new text.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as empty, so the flag becomes false.
            val notEmpty = s?.isNotEmpty() ?: false
            inputNotEmptyLiveData.value = notEmpty
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            val notEmpty = s?.isNotEmpty() ?: false
            inputNotEmptyLiveData.value = notEmpty
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val notEmpty = s?.isNotEmpty() ?: false
            inputNotEmptyLiveData.value = notEmpty
        }
    }

    /**
     * Joins brand, model and OS version with underscores. Before pageLiveData holds a value, each
     * part renders as null, giving "null_null_null".
     */
    val phoneInfo: String
        get() = "${pageLiveData.value?.phoneBrand}_${pageLiveData.value?.phoneModel}_${pageLiveData.value?.phoneOSVersion}"

    /**
     * 加载车辆信息和距离范围数据
     */
    fun loadVehicleAndRangeData(sn: String) {
        launchRequest({
            val vehicleEntity = service.getVehicle(sn)
            // A missing vehicle ends the request before anything is posted, so the range data is
            // never fetched in that case.
            if (vehicleEntity == null) {
                showError("数据异常，车辆数据为空")
                return@launchRequest
            }
            vehicleLiveData.postValue(vehicleEntity)
            // 加载距离范围数据
            val rangeStr = RangeRepository.getRange(sn)
            rangeInfoLiveData.postValue(rangeStr.parseDataToShow())
        })
    }

    fun sendRequest(sn: String, view: View) {
        launchRequest({
            val ret = RangeRepository.setRange(sn)
            applyRangeResult(ret, view)
        }, {
            showError(it.errorMessage())
        })
    }

    fun updateVehicle(sn: String, rangeData: ByteArray) {
        launchRequest({
            RangeRepository.setRange(sn, rangeData)
            showToast("车端更新成功")
            // Reached only after setRange returns. It reloads so vehicleLiveData and
            // rangeInfoLiveData show the state after the write.
            loadVehicleAndRangeData(sn)
        }, {
            showError(it.errorMessage())
        })
    }

    /**
     * The version text is published before the data is checked, so it updates even when the
     * decoded list is empty. Only the first decoded element is shown.
     */
    private fun applyRangeResult(ret: RangeResultBean, view: View) {
        versionTextLiveData.value = ret.version.toString()
        val list = ByteTools.hexStringToBytes(ret.data)
        if (list.isEmpty()) {
            return
        }
        val data = list[0]
        // A view whose id matches none of the four branches leaves every text except the version
        // unchanged.
        when (view.id) {
            R.id.tv_driver -> driverTextLiveData.value = data.toString()
            R.id.tv_lock -> lockTextLiveData.value = data.toString()
            R.id.tv_left_near_door -> leftNearDoorTextLiveData.value = data.toString()
            R.id.tv_left_far_door -> leftFarDoorTextLiveData.value = data.toString()
        }
    }

    val eventListener = object : EventObserver {
        override fun onEvent(event: Event): Boolean {
            // The event is handled inside runOnUiThread, while the method returns false straight
            // away for every event type.
            runOnUiThread {
                when (event) {
                    is ExitPageEvent -> {
                        postMessage(8)
                        postAction(UiAction(1))
                    }
                }
            }
            return false
        }

        // Fixed tag that identifies this listener as the range page's observer.
        override fun tag(): String {
            return "range_page"
        }
    }
}
