/*
 * Manages the settings screen for one vehicle, identified by its sn. loadVehicle fills nowVehicle
 * and vehicleName from the repository, and the rename, delete, unbind and unlock actions then read
 * from them. Repository work runs inside launch and reports back through MessageEvent values,
 * toasts or sendResult codes. The unlock setting is sent to the vehicle through XKeyApi only while
 * it is connected, and handleCustomDataResponse turns the reply into posted events. loadVehicle
 * has to finish before setVehicleName runs, because setVehicleName dereferences both values with
 * !!.
 */
package com.quariria.nokey.ui.setting

import android.view.View
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.quariria.nokeeu.key.ble.bean.send.BlePESetRequest
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCustomDataResponse
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.listener.VehicleCustomDataListener
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.VehicleItemBean

import app.core.base.common.event.MessageEvent
import app.core.base.common.ext.behaviorId
import app.core.base.utils.ExceptionHandler
import app.core.base.utils.InjectorUtil

class VehicleSettingViewModel : BaseViewModel(){

    private val repository by lazy { InjectorUtil.getVehicleRepository() }

    val nowVehicle = MutableLiveData<VehicleItemBean>()

    val vehicleName = MutableLiveData<String>()

    val countText = MutableLiveData<String>("0/10")

    /**
     * A connection status of 0 counts as connected, and with no vehicle loaded the result is
     * false.
     */
    fun isConnected() = nowVehicle.value?.let {
        XKeyApi.getVehicleConnectionStatus(it.sn) == 0
    } ?: false

    fun setVehicleName() {
        launch({
            // Both nowVehicle and vehicleName must already be set, or the !! throws.
            val msg = repository.modifyVehicleName(nowVehicle.value!!.sn, vehicleName.value!!)
            if (!msg.isSuccess) {
                uiChange.messageEvent.value = MessageEvent(1, "名称修改失败\n" + msg.message)
            } else {
                // The cached item is renamed and written back through updateVehicleItem only after
                // the server accepts the new name, so local data matches the server.
                nowVehicle.value!!.apply {
                    this.vehicleName = this@VehicleSettingViewModel.vehicleName.value!!.toString()
                    repository.updateVehicleItem(this)
                }
                uiChange.messageEvent.value = MessageEvent(0, "名称修改成功")
            }
        }, {
            uiChange.messageEvent.value = MessageEvent(1, "名称修改失败")
        })
    }

    fun loadVehicle(sn: String) {
        launch({
            val vehicleItemBean = repository.getVehicleItemBySn(sn)
            // An unknown sn leaves nowVehicle and vehicleName unchanged.
            if (vehicleItemBean == null) {
                toast("数据错误")
            } else {
                nowVehicle.value = vehicleItemBean
                vehicleName.value = vehicleItemBean.vehicleName
            }
        })
    }

    fun deleteVehicle(sn: String) {
        // The link to the vehicle is dropped before the repository call, and it stays dropped even
        // if the deletion then fails.
        XKeyApi.disconnectVehicle(sn)
        launch({
            repository.deleteVehicle(sn)
            // Result code 3 marks a deletion, while unbindVehicle reports code 1.
            sendResult("车辆删除成功", 3)
        }, { t ->
            toast("车辆注销失败", t)
        })
    }

    fun unbindVehicle(sn: String) {
        XKeyApi.disconnectVehicle(sn)
        launch({
            repository.unbindVehicle(sn)
            sendResult("车辆注销成功", 1)
        }, { t ->
            toast("车辆注销失败", t)
        })
    }

    fun setUnlockEnabled(enable: Boolean) {
        // With no vehicle loaded, the call returns without doing anything.
        val vehicle = nowVehicle.value ?: return
        //设置解锁状态前先判断连接状态
        if (isConnected()) {
            // The loading indicator is hidden again in both onFailure and onSuccess.
            setLoadingVisibility(View.VISIBLE)
            val request = BlePESetRequest().apply {
                setVin(vehicle.sn)
                setOpen(enable)
            }
            XKeyApi.sendCustomData(vehicle.sn, request, object : VehicleCustomDataListener() {

                override fun onFailure(
                    response: QuaririaVehicleCustomDataResponse,
                    ex: QuaririaException
                ) {
                    super.onFailure(response, ex)
                    setLoadingVisibility(View.GONE)
                    toast("撤销钥匙失败", ExceptionHandler.handleException(ex))
                }

                override fun onSuccess(response: QuaririaVehicleCustomDataResponse) {
                    super.onSuccess(response)
                    setLoadingVisibility(View.GONE)
                    handleCustomDataResponse(response)
                }
            })
        } else {
            toast(StringUtils.getString(R.string.need_connect_to_set_unlock))
        }
    }

    private fun handleCustomDataResponse(response: QuaririaVehicleCustomDataResponse) {
        val data = response.responseData
        val behaviorId = data.behaviorId()
        // A behaviorId of "00" posts event 4 with no payload, and any other id posts event 5
        // carrying that id.
        if (behaviorId == "00") {
            postEvent(MessageEvent(4))
        } else {
            postEvent(MessageEvent(5, behaviorId))
        }
    }
}
