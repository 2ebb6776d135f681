/*
 * Sorts incoming vehicle events by type and passes connection, condition and command events to
 * private handlers. Whatever those handlers do, the base listener's handleEvent decides the return
 * value. A successful command triggers reportLastEvent, and condition and connection events are
 * logged. On a successful connection, the event's device is saved through a repository on an IO
 * coroutine; the repository is created on first use and shared.
 */
package com.quariria.nokey.component

import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.component.log.reportLastEvent
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.command.CommandStage
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.launchIO
import kotlinx.coroutines.GlobalScope

object GlobalVehicleEventListener : BaseEventListener {
    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit
     * getRepository() below; lazy defers the provider call until first access.
     */
    @get:JvmName("repositoryProperty") private val repository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    override fun getTag(): String {
        return "global_page"
    }

    override fun handleEvent(event: BaseEvent): Boolean {
        // Events of any other type get no handling here.
        when (event) {
            is ConnectEvent -> handleConnectEvent(event)
            is ConditionEvent -> handleConditionEvent(event)
            is VehicleCommandEvent-> handleCommandEvent(event)
        }

        // The return value always comes from the base implementation.
        return super.handleEvent(event)
    }

    private fun handleCommandEvent(event: VehicleCommandEvent) {
        if(event.stage == CommandStage.EXECUTE_SUCCESS){
            //react success
            DiTingUtil.reportLastEvent()
        }
    }

    private fun handleConditionEvent(event: ConditionEvent) {
        LogUtils.logi("GlobalVehicleEventListener", "ConditionEvent ${event.sn} ${event.data.toHexString()}")
    }

    private fun handleConnectEvent(event: ConnectEvent) {
        LogUtils.logi("GlobalVehicleEventListener", "ConnectEvent ${event.sn} ${event.stage.description}")
        // Stages other than the four listed are ignored.
        when (event.stage) {
            ConnectStage.CONNECT_SUCCESS -> {
                // connect success
                handleConnectSuccess(event)
            }

            ConnectStage.CONNECT_FAILURE -> {
                // connect failure
                handleConnectFailure(event)
            }

            ConnectStage.LEAVE_AWAY, ConnectStage.ACITVE_DISCONNECT -> {
                // lost connect
                handleConnectLeave(event)
            }

            else -> {
            }
        }
    }

    private fun handleConnectFailure(event: ConnectEvent) {

    }

    private fun handleConnectLeave(event: ConnectEvent) {

    }

    private fun handleConnectSuccess(event: ConnectEvent) {
        // Repeats the caller's stage check, so a call from elsewhere does nothing unless the
        // connection succeeded.
        if (event.stage != ConnectStage.CONNECT_SUCCESS) {
            return
        }
        GlobalScope.launchIO {
            // A null device ends the coroutine without touching the repository.
            getRepository().updateVehicleDevice(event.device ?: return@launchIO)
        }
    }

    fun getRepository(): VehicleRepository {
        return repository
    }
}
