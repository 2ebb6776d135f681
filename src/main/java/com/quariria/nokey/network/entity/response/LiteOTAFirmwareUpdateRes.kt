/*
 * Holds the result of a firmware update check for one device and turns its integer codes into
 * yes/no answers. A value of 1 in isUpgrade means an update is offered, and that gates most
 * checks; planType and otaStatus then pick which case applies. setSuccessStatus and setFailStatus
 * change otaStatus in place, so later checks on the same object see the new outcome.
 */
package com.quariria.nokey.network.entity.response

import java.io.Serializable

data class LiteOTAFirmwareUpdateRes(
        var sn: String? = null,
        private var isUpgrade: Int = 0,  //0不可以升级，1可升级
        var currentVersion: String? = null,//当前固件版本
        var targetVersion: String? = null,//升级版本目标
        var planType: Int = 0,//0选择升级，1强制升级
        var otaStatus: Int = 0,
        // 车型、硬件版本类型:
        // 0-选择升级，进入仓储，用户点击触发升级
        // 1-强制升级，进入仓储，用户点击触发升级
        // 2-选择升级，进入仓储，自动触发升级
        // 3-选择升级，进入仓储，电池,playLoad电量达触发升级
        // 4-选择升级，连接车端触发就升级，只要此状态下发升级包就去下载升级；升级完成如果数据刷失败回滚,如果升级过程断电断网回滚
        // 5-升级成功
        // 6-升级失败
        // 7-取消升级
        // 8-进行中
        // 9-待处理
        var noteList: ArrayList<Map<String, String>>? = null,
        var taskId: Int = 0
) : Serializable {
    // 0 不可以升级 1 可升级
    fun isNewest(): Boolean {
        // A value other than 0 or 1 in isUpgrade makes both this and getUpgrade return false.
        return isUpgrade == 0
    }

    fun isUpgrade(): Int {
        return isUpgrade
    }

    // 0选择升级 1强制升级
    fun isChooseUpdate(): Boolean {
        // For example, isUpgrade=1, planType=0 and otaStatus=6 gives true, so a failed status
        // counts as optional as well as status 3.
        return getUpgrade() && planType == 0 && (otaStatus == 3 || otaStatus == 6)
    }

    fun isMustUpdate(): Boolean {
        return getUpgrade() && planType == 1
    }

    fun updatedFail(): Boolean {
        return getUpgrade() && otaStatus == 6
    }

    // 7-取消升级
    fun updatedCancel(): Boolean {
        return getUpgrade() && otaStatus == 7
    }

    fun hasUpdated(): Boolean {
        // Unlike the other status checks, this ignores isUpgrade, so otaStatus 5 still reads as
        // updated when isUpgrade is 0.
        return otaStatus == 5
    }

    fun isUpdateIng(): Boolean {
        return getUpgrade() && otaStatus == 4
    }

    fun getUpgrade(): Boolean {
        return isUpgrade == 1
    }

    fun currentVersionIsNotEmpty(): Boolean {
        // A null currentVersion gives false.
        return currentVersion?.isNotEmpty() ?: false
    }

    fun setSuccessStatus() {
        otaStatus = 5
    }

    fun setFailStatus() {
        otaStatus = 6
    }

    fun setUpgrade(upgrade: Int) {
        isUpgrade = upgrade
    }
}
