/*
 * Maps the vehicleRtt code of the last stored MQTT message to a Chinese status text, and returns
 * null when no message is stored.
 */
package com.quariria.nokey.component;

import com.quariria.nokey.network.entity.message.MqttMessageBean;

public final class VehicleStatusHelper {
    public static final VehicleStatusHelper instance = new VehicleStatusHelper();


    private static MqttMessageBean lastMessage;
    private VehicleStatusHelper() {}

    public String getVehicleStatusText() {
        MqttMessageBean messageBean = lastMessage;
        if (messageBean == null) {
            return null;
        }
        String statusDescription = null;
        // Only codes -1, -2 and -3 have text; any other code, including non-negative ones, returns
        // null.
        switch (messageBean.getVehicleRtt()) {
            case -1:
                statusDescription = "车辆不在线";
                break;
            case -2:
                statusDescription = "网络信号正常，车况获取失败，请进行OTA升级";
                break;
            case -3:
                statusDescription = "网络信号异常，车况获取失败";
                break;
        }

        return statusDescription;
    }
}
