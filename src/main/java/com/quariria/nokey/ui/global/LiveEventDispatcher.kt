/*
 * Forwards selected OtherEvent types to LiveEventBus channels named by string keys and hands the
 * remaining types to the inherited listener chain; only the vehicle-moving interrupt goes to both.
 * Because this dispatch overloads rather than overrides the base method, a caller holding the
 * event as a BaseEvent gets the inherited version.
 */
package com.quariria.nokey.ui.global

import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.ui.global.event.other.OtherEvent
import com.quariria.nokey.ui.global.event.other.OtherEventType
import com.jeremyliao.liveeventbus.LiveEventBus

class LiveEventDispatcher: EventDispatcher() {

    companion object {
        /**
         * Synchronized lazy init yields one shared instance even when first touched from several
         * threads.
         */
        val instance: LiveEventDispatcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LiveEventDispatcher()
        }
    }

    /**
     * 处理LiveEventBus回调业务逻辑
     */
    fun dispatch(event: OtherEvent) {
        when(event.type) {
            OtherEventType.SMART_UNLOCK_FROZEN -> {
                // Frozen and unfrozen share one channel, posting true and false.
                LiveEventBus.get("event_smart_unlock_frozen", Boolean::class.java).post(true)
            }
            OtherEventType.SMART_UNLOCK_UNFROZEN -> {
                LiveEventBus.get("event_smart_unlock_frozen", Boolean::class.java).post(false)
            }
            OtherEventType.INTERRUPT_CAUSE_VEHICLE_MOVING -> {
                LiveEventBus.get("event_interrupt_cause_vehicle_moving", String::class.java).post(event.type.description)
                super.dispatch(event)
            }
            OtherEventType.KEY_STUDY_RESULT -> {
                LiveEventBus.get("event_key_study", String::class.java).post(event.data.toHexString())
            }
            // Neither posted nor passed to the chain, unlike types that fall to else.
            OtherEventType.UPDATE_VBOX_VERSION -> {
                // 不处理
            }
            OtherEventType.TJECU_INFO -> {
                LiveEventBus.get("tjecu_info", String::class.java).post(event.data.toHexString())
            }
            OtherEventType.BLE_DOCTOR -> {
                LiveEventBus.get("ble_doctor", String::class.java).post(event.data.toHexString())
            }
            else -> super.dispatch(event)
        }
    }
}
