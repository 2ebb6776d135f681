package com.quariria.nokey.ui.global.event.other

import com.quariria.nokey.ui.global.event.BaseEvent

/**
 * @Description 其他事件类型
 */
class OtherEvent(
    sn:String,
    val type: OtherEventType,
    val data:ByteArray = ByteArray(0),
) : BaseEvent(sn,type) {
}
