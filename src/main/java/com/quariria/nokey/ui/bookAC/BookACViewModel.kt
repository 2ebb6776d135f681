/*
 * Holds the booked air-conditioning tasks for the current vehicle and sends each change through
 * the server, a BLE command and a result report, in that order. The write paths deleteTask,
 * saveItem, updateItemAndNotify and syncWithServer each get a BookACUpdateResBean from the
 * repository and pass it to syncBleAndUpdate. When the server asks for a BLE sync, that method
 * sends the hex payload as a BleCommand00D5 and then reports the outcome under downLogId.
 * taskList, stopStatus and selectedItem are the LiveData the UI observes, and setRepeatDays and
 * buildWeekItems write and read selectedItem's weeks. Weekdays are numbered 1 (Monday) to 7
 * (Sunday).
 */
package com.quariria.nokey.ui.bookAC

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.command.BleCommand00D5
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.component.log.logBookAcItem
import com.quariria.nokey.network.entity.BookACUpdateResBean
import com.quariria.nokey.network.entity.BookAcItem
import com.quariria.nokey.ui.vehicle.VehicleLimits
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.ActionCallback
import com.quariria.nokey.utils.BleStateChecker
import com.quariria.nokey.utils.RepositoryProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Calendar

class BookACViewModel : AppViewModel() {
    /**
     * Filled by loadBookAcList from the server's stopStatus == 1, and the same flag is copied into
     * every task's vipOverStatus.
     */
    val stopStatus = MutableLiveData<Boolean>()
    val taskList = MutableLiveData<MutableList<BookAcItem>>()
    val selectedItem = MutableLiveData<BookAcItem>()
    // -------- encapsulated interface for UI layer --------
    fun isTaskListFull(): Boolean {
        // A null list counts as zero tasks.
        return (taskList.value?.size ?: 0) >= VehicleLimits.getBookAcMaxCount()
    }

    fun isStopped(): Boolean {
        return stopStatus.value == true
    }

    fun checkAndSync() {
        // No sync runs for non-owners or once a sync key is cached for this sn, and the 5000 ms
        // debounce key includes the sn, so each vehicle has its own window.
        if (isSyncNeeded()) {
            val sn = App.instance().currentVehicle.value?.sn ?: ""
            if (DebouncingUtils.isValid("bookAcSyncAction $sn", 5000)) {
                syncWithServer(true)
            }
        }
    }

    fun deleteTask(taskId: Int) {
        // A taskId of 0 is treated as no task and returns without a toast.
        if (taskId == 0) return
        if (!NetworkUtils.isConnected()) {
            showToast(id2String(R.string.app_common_error_network))
            return
        }
        if (!VehicleStateManager.getInstance().isOnline()) {
            showToast(id2String(R.string.app_common_unConnected))
            return
        }
        launchGo({
            val vehicleSn = App.instance().currentVehicle.value?.sn ?: ""
            // 状态 2 对应删除任务
            val bleUpdateBean = RepositoryProvider.getRepository()
                .updateBookAcStatus(vehicleSn, 2, taskId)
            // True when the server needed no BLE sync, or when both the BLE send and the report
            // succeeded, so only then is the delete event posted.
            if (syncBleAndUpdate(bleUpdateBean)) {
                LiveEventBus.get("event_book_ac_delete_success", Boolean::class.java)
                    .post(true)
            }
        })
    }

     fun buildWeekItems(): ArrayList<BookAcWeekDay> {
        //重复任务
        val isRepeat = selectedItem.value?.isRepeat == true
        val weeks = ArrayList<BookAcWeekDay>()

        for (i in 1..7) {
            val weekDayName = getWeekDayName(i)
            // Days are only preselected for repeat items, so a one-shot item shows all seven days
            // unchecked even when its weeks holds its computed day.
            val isSelected = isRepeat && (selectedItem.value?.weeks?.contains(i) == true)

            weeks.add(BookAcWeekDay(weekDayName, i, isSelected))

        }

        return weeks
    }

    private fun calcWeekDay(item: BookAcItem?): Int {
        item ?: return 0
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        var currentWeekDay = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar gives Sunday=1..Saturday=7, and this remaps it to Monday=1..Sunday=7, e.g.
        // Monday (2) becomes 1 and Sunday (1) becomes 7.
        if (currentWeekDay == Calendar.SUNDAY) currentWeekDay = 7 else currentWeekDay--
        LogUtils.logi(TAG, "calculateSingleTimeWeekDay ${item.hour}:${item.minute}  ${currentHour}:$currentMinute")

        // Compares minutes since midnight, and a time equal to now counts as past. Example: now
        // Sunday 10:00 (7), item 9:30, so 570 ≤ 600 gives 7 % 7 + 1 = 1, Monday.
        return if (item.hour * 60 + item.minute > currentHour * 60 + currentMinute) {
            currentWeekDay
        } else {
            // 次日，星期取值 1..7
            currentWeekDay % 7 + 1
        }
    }

    fun saveItem(item: BookAcItem, autoSave: Boolean) {
        if (!NetworkUtils.isConnected()) {
            showToast(id2String(R.string.app_common_error_network))
            return
        }
        if (!VehicleStateManager.getInstance().isOnline()) {
            showToast(id2String(R.string.app_common_unConnected))
            return
        }

        launchGo({
            val sn = App.instance().currentVehicle.value?.sn ?: ""

            // Repeat items send only the status and the id, while one-shot items also send their
            // next trigger time and the single weekday it falls on.
            val result = if (item.isRepeat) {
                RepositoryProvider.getRepository().updateBookAcStatus(sn, if (autoSave) 1 else 0, item.taskId)
            } else {
                RepositoryProvider.getRepository().updateBookAcStatus(
                    sn, if (autoSave) 1 else 0, item.taskId,
                    calcNextTriggerMillis(item), arrayListOf(calcWeekDay(item))
                )
            }

            val success = syncBleAndUpdate(result)

            if (success) {
                LiveEventBus.get("event_book_ac_refresh_list", Boolean::class.java).post(true)
            }
        })
    }

    private fun calcNextTriggerMillis(item: BookAcItem?): Long {
        item ?: return 0L
        val calendar = Calendar.getInstance()

        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // Seconds and milliseconds are zeroed so the result lands exactly on the item's minute.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        if (item.hour * 60 + item.minute > currentHour * 60 + currentMinute) {
            calendar.set(Calendar.HOUR_OF_DAY, item.hour)
            calendar.set(Calendar.MINUTE, item.minute)
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, item.hour)
            calendar.set(Calendar.MINUTE, item.minute)
            // Adding to DAY_OF_YEAR rolls over month and year ends. Example: now 22:00, item 07:15
            // gives tomorrow at 07:15:00.000.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        // Epoch milliseconds of the trigger.
        return calendar.time.time
    }

    private suspend fun sendAcCommand(success: Boolean, downLogID: Int): Boolean {
        val sn = App.instance().currentVehicle.value?.sn ?: ""
        // Returns whether the server accepted the report of the BLE outcome for this downLogID.
        return RepositoryProvider.getRepository().reportBookAcResult(sn, success, downLogID)
    }

    /**
     * 封装 BLE 指令的发送逻辑
     */
    private suspend fun sendBleCommand(bleUpdateBean: BookACUpdateResBean): Boolean {
        // 如果不需要下发 (isNeedBleSync=false) 或者没有数据，直接视为成功
        if (!bleUpdateBean.isNeedBleSync() || bleUpdateBean.data == null) {
            return true
        }

        // 执行 BLE 逻辑
        val sn = App.instance().currentVehicle.value?.sn ?: ""
        // An unconnected vehicle yields false, which syncBleAndUpdate then reports to the server
        // as a failed BLE send.
        if (!BleStateChecker.isVehicleConnected(sn)) {
            return false
        }

        val command00D5 = BleCommand00D5(sn, bleUpdateBean.data.hexToByteArray())
        val sender = BleCommandSender()
        // 等待车辆响应
        val bleSuccess = sender.sendCommand(command00D5).getOrNull() == true
        return bleSuccess
    }

    /**
     * 核心方法：执行 BLE 下发 + 后台上报
     */
    private suspend fun syncBleAndUpdate(
        bleUpdateBean: BookACUpdateResBean?,
        isManual: Boolean = true
    ): Boolean {
        // 如果服务器不需要同步，直接返回成功
        if (bleUpdateBean == null || !bleUpdateBean.isNeedBleSync()) {
            // Callers therefore treat a null or no-sync response as success.
            return true
        }
        // 1. 发送 BLE 指令
        val bleSuccess = sendBleCommand(bleUpdateBean)
        // 2. 无论 BLE 结果如何，都通知后台
        if (!bleSuccess && isManual) {
            // isManual is false only from syncWithServer, so background syncs fail without a
            // toast.
            showToast(id2String(R.string.app_common_msg_handle_fail))
        }
        // Sent even after a BLE failure, so the server records the failure for this downLogId.
        val logSuccess = sendAcCommand(bleSuccess, bleUpdateBean.downLogId)
        // 3. 判定整体成功（BLE成功 且 日志上报成功）
        return logSuccess && bleSuccess
    }

    fun getWeekDayName(weekDay: Int): String {
        return when (weekDay) {
            1 -> id2String(R.string.app_ac_book_repeat_monday)
            2 -> id2String(R.string.app_ac_book_repeat_tuesday)
            3 -> id2String(R.string.app_ac_book_repeat_wednesday)
            4 -> id2String(R.string.app_ac_book_repeat_thursday)
            5 -> id2String(R.string.app_ac_book_repeat_friday)
            6 -> id2String(R.string.app_ac_book_repeat_saturday)
            7 -> id2String(R.string.app_ac_book_repeat_sunday)
            else -> ""
        }
    }

    fun updateItemAndNotify(action: ActionCallback) {
        val item = selectedItem.value
        if (item == null) {
            showToast(id2String(R.string.app_common_msg_handle_fail))
            return
        }
        if (!NetworkUtils.isConnected()) {
            showToast(id2String(R.string.app_common_error_network))
            return
        }
        if (!VehicleStateManager.getInstance().isOnline()) {
            showToast(id2String(R.string.app_common_unConnected))
            return
        }
        launchGo({
            // Repeat items are sent with repeatFlag 1 and executionTime 0, while one-shot items
            // have weeks replaced by the single day computed from the current clock.
            val finalItem = if (item.isRepeat) {
                item.copy(repeatFlag = 1, executionTime = 0L)
            } else {
                item.copy(
                    repeatFlag = 0,
                    executionTime = calcNextTriggerMillis(item),
                    weeks = arrayListOf(calcWeekDay(item))
                )
            }

            DiTingUtil.logBookAcItem(item)
            val result = RepositoryProvider.getRepository().updateBookAc(finalItem)
            val success = syncBleAndUpdate(result)

            if (success) {
                // The callback runs only on overall success, and every failure path ends in a
                // toast or nothing.
                action.call()
            }
        })
    }

    fun loadBookAcList(callback: (() -> Unit)? = null) {
        launchGo({
            val vehicleSn = App.instance().currentVehicle.value?.sn ?: ""
            val res = RepositoryProvider.getRepository().getBookAcList(vehicleSn)
            // A null response leaves the LiveData unchanged, and the complete callback still runs.
            res?.apply {
                this@BookACViewModel.stopStatus.setValueData (this.stopStatus == 1)
                this.taskList.forEach { task -> task.vipOverStatus = this.stopStatus == 1 }
                this@BookACViewModel.taskList.setValueData(this.taskList)
            }
        }, complete = {
            callback?.invoke()
        })

    }
    private fun isSyncNeeded(): Boolean {
        val vehicle = App.instance().currentVehicle.value ?: return false
        if (!vehicle.isVehicleOwner()) return false
        val sn = vehicle.sn
        // Only the presence of the key decides this, not the stored timestamp, so a cached key
        // stops every later automatic sync for that sn.
        return !XCache.contains("book_ac_sync_$sn")
    }
    private fun saveSyncTimestamp() {
        val sn = App.instance().currentVehicle.value?.sn ?: ""
        XCache.saveValue("book_ac_sync_$sn", System.currentTimeMillis())
    }
    fun syncWithServer(background: Boolean = false) {
        // Returns without a toast, and the launch below also shows no dialog, because this can run
        // in the background.
        if (!NetworkUtils.isConnected()) {
            return
        }
        launchGo({
            val sn = App.instance().currentVehicle.value?.sn ?: ""
            val result = RepositoryProvider.getRepository().syncBookAc(sn,background)
            val success = syncBleAndUpdate(result, false)
            // The list is refreshed only when a BLE payload was involved and the whole sync
            // succeeded.
            if (result?.isNeedBleSync() == true && success) {
                LiveEventBus.get("event_book_ac_refresh_list", Boolean::class.java).post(true)
            }
            // The timestamp is stored only for background calls, so a manual sync never marks the
            // vehicle as synced.
            if (result != null && success && background) {
                saveSyncTimestamp()
            }
            LogUtils.logi(TAG, "bookAcSyncAction result:$success")
        }, {
            LogUtils.logw(TAG, "bookAcSyncAction err:$it")
        }, isShowDialog = false)
    }

    fun setRepeatDays(selectedDays: ArrayList<BookAcWeekDay>?) {
        // A null list gives no days, which sets repeatFlag to 0.
        val week = selectedDays?.filter { it.isChosen }
            ?.map { it.weekDay } ?: arrayListOf()
        selectedItem.value?.apply {
            // If weeks is null nothing is stored, but repeatFlag is still updated.
            weeks?.clear()
            weeks?.addAll(week)
            repeatFlag = if (week.isEmpty()) 0 else 1
        }
        // Posts the same, now mutated object again so that observers see the change.
        selectedItem.setValueData( selectedItem.value)
    }
}
