/*
 * Combines the five vehicle-part LiveData sources in VehiclePartStateManager into one String
 * LiveData. Any emission rebuilds the whole summary from all five current values, so observers
 * always see every part's visible flag, not just the one that changed.
 */
package com.quariria.nokey.ui.v2.control

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager

/**
 * 车辆命令可见性聚合 LiveData
 *
 * 用 [addSource] 订阅 `VehiclePartStateManager` 中 5 类车控 LiveData(lock/trunk/engine/window/search)，
 * 任一源变化时把各自的 `visible` 字段拼成一份可观察的摘要字符串。
 */
class VehicleCommandVisibleLiveData : MediatorLiveData<String>() {

    init {
        // 5 个独立源统一驱动摘要刷新
        addSource(VehiclePartStateManager.lock) { onSourceChanged() }
        addSource(VehiclePartStateManager.trunk) { onSourceChanged() }
        addSource(VehiclePartStateManager.engine) { onSourceChanged() }
        addSource(VehiclePartStateManager.window) { onSourceChanged() }
        addSource(VehiclePartStateManager.search) { onSourceChanged() }
    }

    private val refreshRunnable = Runnable { buildVisibilitySummary() }

    /**
     * 任一源可见性变化即重算摘要
     */
    private fun onSourceChanged() = buildVisibilitySummary()

    /**
     * 重算各模块 visible 摘要并通知观察者，格式为 "lock:x;trunk:x;engine:x;window:x;search:x;"，
     * 对应值为空时写入 "null"。
     */
    private fun buildVisibilitySummary() {
        // A source with no value gives "null" through the safe call. For example, lock visible
        // true with the others unset gives
        // "lock:true;trunk:null;engine:null;window:null;search:null;".
        val summary = "lock:${VehiclePartStateManager.lock.value?.visible};" +
                "trunk:${VehiclePartStateManager.trunk.value?.visible};" +
                "engine:${VehiclePartStateManager.engine.value?.visible};" +
                "window:${VehiclePartStateManager.window.value?.visible};" +
                "search:${VehiclePartStateManager.search.value?.visible};"
        setValueData(summary)
    }
}
