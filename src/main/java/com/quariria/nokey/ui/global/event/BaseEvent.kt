package com.quariria.nokey.ui.global.event

import java.util.EventObject

/**
 * 事件类基类
 *
 */
open class BaseEvent(val sn: String, source: Any = sn): EventObject(source)
