/*
 * Keeps the latest condition frame for each vehicle sn and passes every incoming frame on to the
 * UI. updateState builds one ConditionEvent and stores it in one of three maps held on App. The
 * map is chosen by the frame's version checks: the auto-status check first, then the
 * initiative-status check, otherwise the base map. A frame matching both checks lands only in the
 * auto map. The event is then saved through ConditionInfoStore and dispatched. Because the maps
 * live on App, any other code reading App's maps sees the same entries.
 */
package com.quariria.nokey.ui.global

import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.isAutoStatusVersion
import com.quariria.nokey.architecture.utils.isInitiativeStatusVersion
import com.quariria.nokey.component.ConditionInfoStore
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * 车况缓存
 * 按车辆sn保存最新的车况帧（基础、F3自动上报、F2主动查询），并把车况事件分发至UI层
 */
class DeviceTagCache : EventDispatcher() {

    /**
     * 已请求过车况的车辆sn
     */
    private val appliedSnSet = ConcurrentHashMap.newKeySet<String>()

    companion object {
        @get:JvmName("instanceOf")
        val instance: DeviceTagCache by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceTagCache()
        }

        fun getInstance(): DeviceTagCache = instance
    }

    /**
     * 蓝牙收到的车况
     */
    fun update(sn: String, data: ByteArray, timestamp: Long) {
        updateState(sn, data, timestamp)
    }

    /**
     * 按协议版本存入对应的车况缓存并分发车况事件
     */
    fun updateState(sn: String, data: ByteArray, timestamp: Long) {
        val event = ConditionEvent(sn, data, timestamp)
        val app = App.instance()
        when {
            data.isAutoStatusVersion() -> app.lastAutoConditionEventMap[sn] = event
            data.isInitiativeStatusVersion() -> app.lastInitiativeConditionEventMap[sn] = event
            else -> app.lastConditionEventMap[sn] = event
        }
        ConditionInfoStore.saveCondition(sn, event)
        dispatch(event)
    }

    fun clearF2(sn: String) {
        App.instance().lastInitiativeConditionEventMap.remove(sn)
    }

    fun clearF3(sn: String) {
        App.instance().lastAutoConditionEventMap.remove(sn)
    }

    fun remove(sn: String) {
        val app = App.instance()
        app.lastConditionEventMap.remove(sn)
        app.lastAutoConditionEventMap.remove(sn)
        app.lastInitiativeConditionEventMap.remove(sn)
        // remove is the only method here that clears the applied mark; clearF2 and clearF3 leave
        // it set.
        appliedSnSet.remove(sn)
    }

    fun markApplyCondition(sn: String) {
        appliedSnSet.add(sn)
    }

    /**
     * 是否已有该车的车况
     */
    fun contains(sn: String?): Boolean {
        // A null or empty sn is never looked up, so it always reads as having no condition.
        if (sn.isNullOrEmpty()) return false
        val app = App.instance()
        return app.lastConditionEventMap.containsKey(sn)
                || app.lastAutoConditionEventMap.containsKey(sn)
                || app.lastInitiativeConditionEventMap.containsKey(sn)
    }
}
