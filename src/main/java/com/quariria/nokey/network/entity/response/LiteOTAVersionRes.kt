package com.quariria.nokey.network.entity.response

import java.io.Serializable

/**
 * A result of 0 (download) leaves both checks false; neither is the other's negation.
 */
data class LiteOTAVersionRes(
        var sn: String? = null,
        var result: Int
) : Serializable {
    fun isUpgradeSuccess(): Boolean {
        // 升级结果 0 下载 1 成功 2 失败
        return result == 1
    }

    fun isUpgradeFail(): Boolean {
        // 升级结果 0 下载 1 成功 2 失败
        return result == 2
    }

}
