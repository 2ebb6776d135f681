/*
 * Relative paths for a set of vehicle endpoints under vehicle/a/v1, stored as static strings with
 * no leading slash, just like NetPathConstants. The private constructor leaves INSTANCE as the
 * only instance.
 */
package com.quariria.jsbridge.utils;

public final class VWNetPathConstants {

    public static final String VW_SHARE_SMS = "vehicle/a/v1/volkswagen/shareKey";
    public static final String VW_UNBIND = "vehicle/a/v1/volkswagen/unbindVehicle";
    public static final String VW_BIND_VEHICLE_AND_LOGIN = "vehicle/a/v1/volkswagen/bindVehicleAndLogin";
    /**
     * The QR code pair first calls qrCodeLogin, then confirmQrCodeLogin.
     */
    public static final String VW_CHECK_BIND_QR_CODE = "vehicle/a/v1/volkswagen/qrCodeLogin";
    public static final String VW_CONFIRM_QR_CODE_LOGIN = "vehicle/a/v1/volkswagen/confirmQrCodeLogin";

    public static final VWNetPathConstants INSTANCE = new VWNetPathConstants();

    private VWNetPathConstants() { }
}
