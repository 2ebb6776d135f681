/*
 * Base for GATT connection listeners. Subclasses receive connect success, connect failure and
 * disconnect events. The final onFailure always forwards to onConnectFailure, so code that handles
 * failures of any callback type can report through one method name.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleGattException;

/**
 * GATT 连接回调，在主线程回调
 */
public abstract class GattCallback {

    /**
     * 连接成功（服务发现完成）
     */
    public abstract void onConnectSuccess(BleDevice bleDevice);

    /**
     * 连接失败
     */
    public abstract void onConnectFailure(BleGattException exception);

    /**
     * 连接断开
     *
     * @param isActiveDisConnected 是否主动断开
     * @param status               GATT 状态
     */
    public abstract void onDisconnect(boolean isActiveDisConnected, int status);

    public final void onFailure(BleGattException exception) {
        onConnectFailure(exception);
    }
}
