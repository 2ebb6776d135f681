/*
 * Groups door-lock sub-parts. The whole lock reads as unlocked once any sub-part is on, and as
 * locked otherwise, so an empty group reads as locked and isOn is false. addPart skips null and
 * returns this for chaining.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokey.ui.info.part.base.PartBean
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Desc 车门锁状态，任一子项开启时为未锁
 */
class DoorLockPartBean(key: String = "车门锁状态") : PartGroupBean(key) {

    init {
        topMargin = true
    }

    override fun getPartValue(): String {
        var count = 0
        subItems.forEach { item ->
            if (item.isOn()) {
                count++
            }
        }
        // Only zero versus non-zero matters here, so the count itself is never shown.
        return when (count) {
            0 -> {
                "已锁"
            }
            else -> {
                "未锁"
            }
        }
    }

    override fun isOn(): Boolean {
        subItems.forEach { item ->
            if (item.isOn()) {
                return true
            }
        }
        return false
    }

    fun addPart(part: PartBean?): DoorLockPartBean {
        part?.let {
            addSubItem(it)
        }
        return this
    }

}
