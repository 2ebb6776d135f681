/*
 * Groups individual window parts into one status: addPart appends non-null children, and
 * getPartValue and isOn both scan them through each child's isOn. One open child is enough to show
 * "未关" and report on. With no children, or none open, the part shows "已关" and reports off.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokey.ui.info.part.base.PartBean
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * 描述：车窗状态
 *
 */
class WindowStatePart(key: String = "车窗状态") : PartGroupBean(key = key) {

    override fun getPartValue(): String {
            var opened = 0
            // Counts every open child, though only whether the count is zero is used.
            this.subItems.forEachIndexed { _, partBean ->
                if (partBean.isOn()) {
                    opened++
                }
            }
            return if (opened == 0) {
                "已关"
            } else {
                "未关"
            }
        }

    override fun isOn(): Boolean {
        this.subItems.forEachIndexed { _, partBean ->
            if (partBean.isOn()) {
                // Stops at the first open child.
                return true
            }
        }
        return false
    }

    fun addPart(part: PartBean?): WindowStatePart {
        if (part != null) {
            this.addSubItem(part)
        }
        return this
    }

}
