/*
 * Collects, through chainable setters, which requirements a command needs, then checks them in
 * validate in a fixed order. Checks run in this order: context, VIN, Bluetooth address, login, BLE
 * support, and Bluetooth being on. The first failing check is returned as a QuaririaException
 * instead of being thrown, and null means every requested check passed. A requirement is only
 * tested when its flag was set before validate runs.
 */
package com.quariria.nokeeu.key.compat.stone.business.command.check;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.tools.BleTool;
import com.quariria.nokeeu.key.tools.StringUtils;
import com.quariria.nokeeu.key.xplan.session.LoginState;

public final class CommandPrecheck {
    private boolean bluetoothAddressRequired;
    private String bluetoothAddress;

    private boolean vinRequired;
    private String vin;

    private boolean loginRequired;

    private boolean bleRequired;

    private boolean bleEnabledRequired;

    private boolean lowPowerRequired;

    private boolean sdkChecked;

    /**
     * Storing the VIN also marks it as required, so a later validate rejects a null or empty value
     * with code 3000.
     */
    public CommandPrecheck withVin(String vin) {
        this.vin = vin;
        this.vinRequired = true;
        return this;
    }

    /**
     * Unlike withVin, this only stores the address; it is checked only when
     * requireBluetoothAddress is also called.
     */
    public CommandPrecheck withBluetoothAddress(String addr) {
        this.bluetoothAddress = addr;
        return this;
    }

    public CommandPrecheck requireBle() {
        this.bleRequired = true;
        return this;
    }

    public CommandPrecheck requireBluetoothAddress() {
        this.bluetoothAddressRequired = true;
        return this;
    }

    public CommandPrecheck requireBleEnabled() {
        this.bleEnabledRequired = true;
        return this;
    }


    public CommandPrecheck requireLogin() {
        this.loginRequired = true;
        return this;
    }

    /**
     * A null context yields 1010, the same code as a failed login check, so callers cannot tell
     * the two cases apart by code.
     */
    public QuaririaException validate(Context context) {
        if (context == null) {
            return new QuaririaException(1010);
        }
        if (vinRequired && StringUtils.isEmpty(vin)) {
            return new QuaririaException(3000, "Vin不能为空");
        }
        // Android accepts only the uppercase colon-separated form such as "AA:BB:CC:DD:EE:FF";
        // null or lowercase input fails here.
        if (bluetoothAddressRequired && !BluetoothAdapter.checkBluetoothAddress(bluetoothAddress)) {
            return new QuaririaException(3000, "蓝牙地址不合法");
        }

        if (loginRequired && !LoginState.isLoggedIn()) {
            return new QuaririaException(1010);
        }

        // Support is tested from broad to narrow: platform SDK first (6001), then the device's BLE
        // feature (6000), then the presence of a default adapter (6002).
        if (bleRequired) {
            if (!BleTool.isBleSDKSupport()) {
                LogUtils.d(this, "SDK版本不支持");
                return new QuaririaException(6001);
            }

            if (!BleTool.isBleSupport(context)) {
                LogUtils.d(this, "不支持低功耗蓝牙");
                return new QuaririaException(6000, "不支持低功耗蓝牙");
            }
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                LogUtils.d(this, "无蓝牙驱动");
                return new QuaririaException(6002);
            }
        }

        // This check runs whether or not requireBle was set, so it can run on a device whose BLE
        // support was never checked.
        if (bleEnabledRequired && BleTool.isBleNotEnable(context)) {
            LogUtils.d(this, "蓝牙未打开");
            return new QuaririaException(4001);
        }

        return null;
    }
}
