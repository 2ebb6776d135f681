package com.quariria.nokey.ui.global.event.condition

import com.quariria.nokey.ui.global.event.BaseEvent

/**
 * @Description 连接条件事件类型
 */
class ConditionEvent(
    sn: String,
    var data: ByteArray,
    var timestamp: Long,
) : BaseEvent(sn, data) {
}
