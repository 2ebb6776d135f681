/*
 * Connection state built from two bit flags: 1 marks the short-range link and 2 marks the remote
 * link, so 3 means both. Negative codes mark special states and carry no flags. The query methods
 * test these bits, and toString returns the short English description.
 */
package com.quariria.nokey.ui.v2.control.bean;

public enum ConnectedCapability {
    NULL(-99),
    NO_GPS(-30),
    CONNECTING(-1),
    NONE(0),//都不可用
    BLE(1),
    REMOTE(2),
    BLE_REMOTE(3);

    ConnectedCapability(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    private final int code;

    public final String getDes() {
        switch (getCode()) {
            case -1:
                return "connecting";
            case 0:
                return "both offline";
            case 1:
                return "ble online";
            case 2:
                return "remote onLine";
            case 3:
                return "both onLine";
            case -30:
                return "no gps";
            default:
                // NULL (-99) has no case of its own, so it falls here.
                return "default";
        }
    }

    public final boolean isConnecting() {
        return getCode() == CONNECTING.getCode();
    }

    public final boolean isConnected() {
        return supportBle() || supportRemote();
    }

    /**
     * These checks treat CONNECTING and NO_GPS as neither connected nor disconnected.
     */
    public final boolean isDisconnected() {
        return getCode() == NONE.getCode() || getCode() == NULL.getCode();
    }

    public final boolean supportBle() {
        // The sign check is needed because negative codes can have low bits set, such as
        // CONNECTING (-1). For BLE_REMOTE, 3 & 1 = 1 passes; for REMOTE, 2 & 1 = 0 fails.
        return getCode() >= 0 && (getCode() & BLE.getCode()) > 0;
    }

    public final boolean supportRemote() {
        return getCode() >= 0 && (getCode() & REMOTE.getCode()) > 0;
    }


    public final boolean onlyBleConnected() {
        return supportBle() && !supportRemote();
    }

    public final boolean onlyRemoteConnected() {
        return supportRemote() && !supportBle();
    }

    @Override
    public String toString() {
        return getDes();
    }
}
