/*
 * Drives a Quick Settings tile that shows and toggles a vehicle's lock. When the tile starts
 * listening, vehicle state is read on a single background executor and the result is applied to
 * the tile on the main executor. A click sends command 11 or 12 through
 * VehicleControlCommandSender. Its callbacks relabel the tile as the command begins, is sent,
 * finishes and resets. lastCommandTime is set in begin and cleared in reset, and it blocks new
 * clicks for up to 10 seconds while a command is in flight.
 */
package com.quariria.nokey.component.tileservice

import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.AppExecutors
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.component.launcherWidget.AppWidgetUtils
import com.quariria.nokey.component.launcherWidget.LauncherWidgetCallback
import com.quariria.nokey.component.launcherWidget.VehicleControlCommandSender
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.supportLock

import kotlin.math.abs

import kotlinx.coroutines.runBlocking

@RequiresApi(Build.VERSION_CODES.N)
class NokeyLockTileService : TileService() {
    private val tag = "NokeyTileService"
    /**
     * Time in milliseconds of the last begun command. A value of 0 means none is in flight, and
     * isRecentlyClicked then never blocks.
     */
    private var lastCommandTime = 0L

    override fun onStartListening() {
        super.onStartListening()
        LogUtils.logi(tag, "onStartListening")
        // Every time the tile becomes visible, its look is rebuilt from the current vehicle state.
        refreshInBackground()
    }

    override fun onStopListening() {
        super.onStopListening()
        LogUtils.logi(tag, "onStopListening")
    }

    override fun onTileAdded() {
        super.onTileAdded()
        LogUtils.logi(tag, "onTileAdded")
    }

    override fun onTileRemoved() {
        super.onTileRemoved()
        LogUtils.logi(tag, "onTileRemoved")
    }

    override fun onClick() {
        super.onClick()
        LogUtils.logi(tag, "onClick")
        // 点击频率拦截
        if (isRecentlyClicked()) return

        // Command 12 when the tile is active, 11 otherwise
        val lockCommand = if (qsTile.state == Tile.STATE_ACTIVE) 12 else 11
        // The command is fixed from the tile state before any callback changes that state.
        val commandSender = VehicleControlCommandSender()
        commandSender.sendCommandAction(lockCommand, object : LauncherWidgetCallback {
            override fun setLoading(success: Boolean) {
                qsTile.label = "车锁(${if (success) id2String(R.string.app_common_msg_execute_success) else id2String(R.string.app_common_msg_error_execute_fail)})"
                // On success, command 11 leaves the tile active with the on icon and 12 leaves it
                // inactive, so the next click sends the other command. On failure only the label
                // changes.
                if (success) {
                    qsTile.state =
                        if (lockCommand == 11) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
                    qsTile.icon = Icon.createWithResource(
                        this@NokeyLockTileService,
                        if (lockCommand == 11) R.drawable.v2_command_lock_icon_on else R.drawable.icon_lock_black_28
                    )
                }
                qsTile.updateTile()
            }

            override fun setConnected(success: Boolean) {
                qsTile.label = "车锁(${if (success) id2String(R.string.app_common_msg_send_success) else id2String(R.string.app_common_msg_error_execute_fail)})"
                qsTile.updateTile()
            }

            override fun begin() {
                lastCommandTime = System.currentTimeMillis()
                qsTile.label = "车锁(开始执行)"
                qsTile.updateTile()
            }

            override fun reset() {
                // Only the label is rebuilt here, while state and icon stay as setLoading left
                // them. Clearing lastCommandTime lets clicks through again at once.
                val lockSupported = AppWidgetUtils.buildCondition().isLocked()
                qsTile.label = "车锁${if (lockSupported) "(已闭锁)" else "(已解锁)"}"
                qsTile.updateTile()
                lastCommandTime = 0
            }
        })
    }

    private fun isRecentlyClicked(): Boolean {
        // Example: a command begun at t=1000 blocks clicks until t=11000. abs also blocks if the
        // clock moves back by up to 10 seconds.
        return lastCommandTime > 0L && abs(System.currentTimeMillis() - lastCommandTime) <= 10000
    }

    @WorkerThread
    private fun realRefreshState() {
        // Blocking is acceptable only because this runs on the background executor. The pair holds
        // whether the vehicle is usable, then whether it is locked.
        val deferred = runBlocking {
            val bleCar = AppWidgetUtils.getCurrentVehicle()
            // A vehicle failing any check skips the state refresh and yields (false, false), which
            // refreshResult shows as unavailable.
            if (!bleCar.canUseVehicle() || bleCar?.supportRemote() != true || !bleCar.supportLock()) {
                return@runBlocking Pair(false, false)
            }
            AppWidgetUtils.refreshVehicleState()
            val lockSupported = AppWidgetUtils.buildCondition().isLocked()
            Pair(true, lockSupported)
        }
        AppExecutors.mainExecutor().execute {
            refreshResult(deferred)
        }
    }

    private fun refreshInBackground() {
        AppExecutors.singleExecutor().execute {
            // runCatching swallows any failure, so nothing is posted and the tile keeps its
            // previous look.
            runCatching { realRefreshState() }
        }
    }

    @MainThread
    private fun refreshResult(deferred: Pair<Boolean, Boolean>) {
        val canUse = deferred.first
        val lockSupported = deferred.second
        qsTile.label = "车锁${if (lockSupported) "(已闭锁)" else "(已解锁)"}"
        // Example: (true, true) gives ACTIVE, (true, false) INACTIVE and (false, any) UNAVAILABLE.
        // Label and icon follow only the lock flag.
        qsTile.state =
            if (canUse) if (lockSupported) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE else Tile.STATE_UNAVAILABLE
        qsTile.icon =
            Icon.createWithResource(this, if (lockSupported) R.drawable.v2_command_lock_icon_on else R.drawable.icon_lock_black_28)
        qsTile.updateTile()
    }
}
