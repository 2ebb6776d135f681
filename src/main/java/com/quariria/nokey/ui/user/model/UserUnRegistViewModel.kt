/*
 * Loads the user's vehicles so the unregister screen can check for frozen or unbound ones, and
 * deletes the account. loadData fills vehicleList, which both has-checks read, so they return
 * false until it has set a value. A successful logoff stops MQTT, logs out locally and sends
 * Message(8) to the screen.
 */
package com.quariria.nokey.ui.user.model

import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.isOwnerFrozen
import com.quariria.nokey.network.entity.isOwnerUnbind
import com.quariria.nokey.ui.login.LoginExtend2
import com.quariria.nokey.utils.RepositoryProvider

class UserUnRegistViewModel : AppViewModel() {

    private val userRepository: UserRepository by lazy {
        RepositoryProvider.getUserRepository()
    }

    private val vehicleRepository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    /**
     * 车辆列表
     */
    private val vehicleList = CustomMutableLiveData<List<VehicleDetailBean>>()

    /**
     * 判断车辆列表中是否有Frozen的车辆
     */
    fun hasFrozenVehicle(): Boolean {
        val frozenCount = vehicleList.value?.filter {
            it.isOwnerFrozen()
        }?.size
        // A null list counts as 0. For example, a list with two frozen vehicles gives a count of 2
        // and returns true.
        return (frozenCount ?: 0) > 0
    }

    /**
     * 判断车辆列表中是否有Unbind的车辆
     */
    fun hasUnbindVehicle(): Boolean {
        val unbindCount = vehicleList.value?.filter {
            it.isOwnerUnbind()
        }?.size
        return (unbindCount ?: 0) > 0
    }
    
    /**
     * 加载车辆数据
     */
    fun loadData() {

        launchGo({
            // The repository is refreshed first, so getAllVehicles is read only after the refresh
            // call returns.
            vehicleRepository.refreshVehicleList()

            vehicleList.setValueData(vehicleRepository.getAllVehicles())
        })

    }
    
    /**
     * 注销账号
     */
    fun logoff() {
        launchGo({
            if (!userRepository.logoff()) {
                // When logoff() returns false nothing else runs: MQTT is not stopped, the user is
                // not logged out and no message is sent.
                return@launchGo
            }
            App.stopMqttAndClear()
            LoginExtend2.logout(false)

            val message: Message = Message(8)
            sendMessage(message)
        })
    }
    
}
