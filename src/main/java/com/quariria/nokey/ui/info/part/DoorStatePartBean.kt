/*
 * Groups door sub-parts and reports how many are open. getPartValue counts sub-parts whose isOn is
 * true and gives the all-closed text for 0, or, for example, "2项未关" for two. isOn stops at the
 * first open sub-part. addPart skips null and, like build, returns this for chaining.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokey.ui.info.part.base.PartBean
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Desc 车门状态，统计未关闭的子项数量
 *
 */
class DoorStatePartBean(key: String = "车门状态") : PartGroupBean(key) {
    override fun getPartValue(): String {
        var count = 0
        subItems.forEach { item ->
            if (item.isOn()) {
                count++
            }
        }
        return when (count) {
            0 -> {
                "全部关闭"
            }
            else -> {
                "$count" + "项未关"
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

    fun build(): DoorStatePartBean {
        return this
    }

    fun addPart(part: PartBean?): DoorStatePartBean {
        part?.let {
            addSubItem(it)
        }
        return this
    }
}
