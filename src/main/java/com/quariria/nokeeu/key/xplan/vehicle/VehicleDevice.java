/*
 * Stores the serial, VIN, cipher suite code, version strings and link state of one vehicle, and
 * inherits the BLE handle from PeripheralDevice. Callers fill it through setters and then query
 * flags for bonding, command protocol compatibility and RTC calibration. With its defaults, a
 * fresh instance reads as bonded and compatible, with RTC status 0, which is RTC_NORMAL.
 */
package com.quariria.nokeeu.key.xplan.vehicle;

public class VehicleDevice extends PeripheralDevice {

    /**
     * Values for rtcStatus. needCalibrateRTC and needCalibrateRTCOptional each match exactly one
     * of them, so 0 or any unlisted value makes both return false.
     */
    public final static int RTC_NORMAL = 0;
    public final static int RTC_NEED_CALIBRATE = 1;
    public final static int RTC_NEED_CALIBRATE_OPTIONAL = 2;

    /**
     * 序列号
     */
    private String sn;
    /**
     * 车架号
     */
    private String vin;
    private int cipherSuiteCode;

    private String hardwareVersion;
    private String bleFirmwareVersion;
    private String bleFirmwareBuildNO;
    private String mainframeVersion;
    /**
     * Starts at 17, the only value isDeviceBond accepts, so a new instance counts as bonded until
     * setBondState stores another byte.
     */
    private byte bondState = 17;
    /**
     * Starts at 0, which isCompatCommand treats as compatible; any nonzero byte passed to
     * setCommandProtocolVersion turns that off.
     */
    private byte commandProtocolVersion = 0;

    /**
     * RTC状态
     * 0 - 无需校准
     * 1 - 需要校准
     * 2 - 可选校准
     */
    private int rtcStatus;

    /**
     * Both start as empty arrays, but the setters accept null; getRtcRandom maps null back to an
     * empty array, while getVehicleTimestamp returns the field unchanged.
     */
    private byte[] rtcRandom = new byte[]{};
    private byte[] vehicleTimestamp = new byte[]{};

    public String getBleFirmwareBuildNO() {
        return bleFirmwareBuildNO;
    }

    public String getBleFirmwareVersion() {
        return bleFirmwareVersion;
    }

    public int getCipherSuiteCode() {
        return cipherSuiteCode;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getMainframeVersion() {
        return mainframeVersion;
    }

    public byte[] getRtcRandom() {
        return rtcRandom == null ? new byte[]{} : rtcRandom;
    }

    public int getRtcStatus() {
        return rtcStatus;
    }

    public String getSn() {
        return sn;
    }

    public byte[] getVehicleTimestamp() {
        return vehicleTimestamp;
    }

    public String getVin() {
        return vin;
    }

    public boolean isCompatCommand() {
        return commandProtocolVersion == 0;
    }

    public boolean isDeviceBond() {
        return bondState == 17;
    }

    /**
     * Example: setRtcStatus(2) makes this false and needCalibrateRTCOptional true.
     */
    public boolean needCalibrateRTC() {
        return rtcStatus == RTC_NEED_CALIBRATE;
    }

    public boolean needCalibrateRTCOptional() {
        return rtcStatus == RTC_NEED_CALIBRATE_OPTIONAL;
    }

    public void setBleFirmwareBuildNO(String bleFirmwareBuildNO) {
        this.bleFirmwareBuildNO = bleFirmwareBuildNO;
    }

    public void setBleFirmwareVersion(String bleFirmwareVersion) {
        this.bleFirmwareVersion = bleFirmwareVersion;
    }

    public void setBondState(byte bondState) {
        this.bondState = bondState;
    }

    public void setCipherSuiteCode(int cipherSuiteCode) {
        this.cipherSuiteCode = cipherSuiteCode;
    }

    public void setCommandProtocolVersion(byte commandProtocolVersion) {
        this.commandProtocolVersion = commandProtocolVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setMainframeVersion(String mainframeVersion) {
        this.mainframeVersion = mainframeVersion;
    }

    /**
     * Keeps the caller's array itself, so later writes to it show through getRtcRandom.
     */
    public void setRtcRandom(byte[] rtcRandom) {
        this.rtcRandom = rtcRandom;
    }

    public void setRtcStatus(int rtcStatus) {
        this.rtcStatus = rtcStatus;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVehicleTimestamp(byte[] vehicleTimestamp) {
        this.vehicleTimestamp = vehicleTimestamp;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Omits rtcStatus, rtcRandom, vehicleTimestamp and the inherited BLE device.
        return "VehicleDevice{" +
                "sn='" + sn + '\'' +
                ", vin='" + vin + '\'' +
                ", cipherSuiteCode=" + cipherSuiteCode +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", bleFirmwareVersion='" + bleFirmwareVersion + '\'' +
                ", bleFirmwareBuildNO='" + bleFirmwareBuildNO + '\'' +
                ", mainframeVersion='" + mainframeVersion + '\'' +
                ", bondState=" + bondState +
                ", commandProtocolVersion=" + commandProtocolVersion +
                '}';
    }

}
