/*
 * Holds the details kept for one vehicle peripheral: a cipher suite code, hardware, BLE firmware
 * and mainframe versions, a VIN, and an RTC status with its random bytes. Every field is public,
 * so the getters and setters are not the only way in; getRtcRandom and needCalibrateRTC are the
 * only accessors that do more than return a field.
 */
package com.quariria.key.xplan.vehicle;

public class VehicleDevice extends PeripheralDevice {
    public int cipherSuiteCode;
    public String hardwareVersion;
    public String bleFirmwareVersion;
    public String mainframeVersion;

    public String vin;

    public static final int RTC_NORMAL = 0;//正常
    public static final int RTC_NEED_CALIBRATE = 1;//需要校准
    public int rtcStatus;//RTC status
    /**
     * Starts as an empty array rather than null, but the setter can still store null, which
     * getRtcRandom then hides.
     */
    public byte[] rtcRandom = new byte[0];//RTC随机数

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
        // A null field yields a new empty array on each call, so callers can read length without a
        // null check; a non-null array is returned as stored, not copied.
        return rtcRandom == null ? new byte[0] : rtcRandom;
    }

    public int getRtcStatus() {
        return rtcStatus;
    }

    public String getVin() {
        return vin;
    }

    /**
     * 判断RTC状态需要校准
     */
    public boolean needCalibrateRTC() {
        // Only status 1 counts, so 0 and any other code, such as 2, give false.
        return rtcStatus == RTC_NEED_CALIBRATE;
    }

    public void setBleFirmwareVersion(String bleFirmwareVersion) {
        this.bleFirmwareVersion = bleFirmwareVersion;
    }

    public void setCipherSuiteCode(int cipherSuiteCode) {
        this.cipherSuiteCode = cipherSuiteCode;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setMainframeVersion(String mainframeVersion) {
        this.mainframeVersion = mainframeVersion;
    }

    public void setRtcRandom(byte[] rtcRandom) {
        this.rtcRandom = rtcRandom;
    }

    public void setRtcStatus(int rtcState) {
        this.rtcStatus = rtcState;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
