/*
 * Status entries for the home screen, each pairing a status code from 1 to 8 with a title string
 * resource. A label text set at runtime replaces the resource text.
 */
package com.quariria.nokey.ui.v2.control.livedata;

import androidx.annotation.StringRes;

import com.quariria.android.utils.ResourceExtKt;
import com.quariria.nokey.R;

public enum HomeStatus {
    PermissionLoss(null, 1, R.string.app_home_ble_permission_loss_title),
    BleRepair(null, 2, R.string.app_home_ble_connect_fail_title),
    OtaUpgrade(null, 3, R.string.app_home_firmware_new_title1),
    SmartLockOpen(null, 4, R.string.app_home_smartLock_open_title),
    SmartLockClose(null, 5, R.string.app_home_smartLock_close_title),
    BleConnect(null, 6, R.string.app_home_ble_connected),
    BleUnConnect(null, 7, R.string.app_home_ble_un_connect),
    BleUnBond(null, 8, R.string.app_home_ble_un_bond);

    /**
     * This field is not final, and each constant has a single instance. A label set through
     * setLabel therefore stays for every later reader of that constant.
     */
    private String label;
    private final int status;
    private final @StringRes
    int labelResId;

    HomeStatus(String label, int status, @StringRes int labelResId) {
        this.label = label;
        this.status = status;
        this.labelResId = labelResId;

    }

    public final String getLabel() {
        return label;
    }

    public final String getShowLabel() {
        // While no label is set, this uses the resource text; setting the label back to null
        // restores it.
        return label == null ? ResourceExtKt.id2String(labelResId) : label;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    public final int getStatus() {
        return status;
    }

    public final void setLabel(String label) {
        this.label = label;

    }
}
