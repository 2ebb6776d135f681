/*
 * Uses the vehicle's own remaining-range part when it is supported and valid; otherwise it
 * rebuilds the part from a cached home display string, and a null cache gives null.
 */
package com.quariria.nokey.ui.info

import com.quariria.nokey.ui.info.part.RemainEPartBean
import com.quariria.nokey.ui.v2.control.util.HomeDisplayInfoCache

// 车端剩余续航不可用时，改用缓存的首页数据
fun VehicleStatusManager.resolveRemainE(cache: String?): RemainEPartBean? =
    getRemainEPart().let {
        if (it.isSupportAndValid()) it else cache?.let { cache ->
            HomeDisplayInfoCache.getDisplayInfo(
                cache
            ).remainE
        }
    }
