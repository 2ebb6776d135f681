/*
 * Carries a vehicle sn, client time, RTT and signal-ratio ranges.
 */
package com.quariria.nokey.network.entity.message

import java.util.ArrayList

class MqttMessageBean(
    var clientTime: Long = 0,
    var sn: String = "",
    var vehicleRtt: Int = 0,//往返时间间隔；-1、-2 表示不支持
    var signalRatioList: ArrayList<SignalRatioListBean>
) {
    //是否支持RTT信号
    fun supportRtt(): Boolean {
        // Any other value, including 0, counts as supported.
        return vehicleRtt != -1 && vehicleRtt != -2
    }
}
