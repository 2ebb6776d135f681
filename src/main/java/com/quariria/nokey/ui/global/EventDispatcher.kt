/*
 * Routes UI events through a listener chain kept in one App-wide observerList, which every
 * EventDispatcher instance reads and writes, so all of them share the same registrations.
 * Listeners are unique by tag, and registering again replaces the earlier one and moves it to the
 * end. dispatch walks a snapshot of that list plus GlobalVehicleEventListener, stopping at the
 * first listener that consumes the event.
 */
package com.quariria.nokey.ui.global

import com.quariria.nokey.app.App
import com.quariria.nokey.component.GlobalVehicleEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent

/**
 * UI事件分发
 * 用于接收蓝牙连接/其它事件并分发至UI层
 *
 */
open class EventDispatcher {

    companion object {
        /**
         * Defaults cascade: leaving out commandListener and tagListener reuses connectListener,
         * and liveListener falls back to tagListener, so registerAll(a) registers a with all four
         * dispatchers; pass null explicitly to skip one.
         */
        fun registerAll(
            connectListener: BaseEventListener?,
            commandListener: BaseEventListener? = connectListener,
            tagListener: BaseEventListener? = connectListener,
            liveListener: BaseEventListener? = tagListener
        ) {
            connectListener?.apply { VehicleConnectEventHandler.instance.addObserver(this) }

            commandListener?.apply { CommandEventDispatcher.instance.addObserver(this) }

            tagListener?.apply { DeviceTagCache.instance.addObserver(this) }

            liveListener?.apply { LiveEventDispatcher.instance.addObserver(this) }
        }

        fun unregisterAll(observer: BaseEventListener?) {
            if (observer == null) return
            VehicleConnectEventHandler.instance.removeObserver(observer)
            CommandEventDispatcher.instance.removeObserver(observer)
            DeviceTagCache.instance.removeObserver(observer)
            LiveEventDispatcher.instance.removeObserver(observer)
        }

        fun clearAll() {
            VehicleConnectEventHandler.instance.clearObservers()
            CommandEventDispatcher.instance.clearObservers()
            DeviceTagCache.instance.clearObservers()
            LiveEventDispatcher.instance.clearObservers()
        }
    }

    fun addObserver(observer: BaseEventListener) {
        // Listeners with an empty tag are ignored silently.
        if(observer.getTag().isEmpty()) return

        App.instance().observerList.find { it.getTag() == observer.getTag() }?.apply {
            App.instance().observerList.remove(this)
        }

        App.instance().observerList.add(observer)
    }

    /**
     * Removal matches by equality, not by tag, unlike the replace step in addObserver.
     */
    fun removeObserver(observer: BaseEventListener) {
        App.instance().observerList.remove(observer)
    }

    fun clearObservers() {
        App.instance().observerList.clear()
    }

    /**
     * 处理回调业务逻辑
     */
    fun dispatch(event: BaseEvent) {
        // 获取分发链
        val chain = ArrayList<BaseEventListener>().also {
            it.addAll(App.instance().observerList)
            // Appended after the observers, so it runs only when none of them consumes the event.
            it.add(GlobalVehicleEventListener)
        }

        // 设置当前时间
        (event as? ConditionEvent)?.apply {
            // Zero means unset; an event that already has a time keeps it.
            if (timestamp == 0L) timestamp = System.currentTimeMillis()
        }

        // 遍历分发链
        for (listener in chain) {
            // 当前层消费则跳出
            if(listener.handleEvent(event)) break
        }
    }
}
