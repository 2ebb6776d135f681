/*
 * Base for characteristic write listeners. The final onFailure forwards to onWriteFailure, so
 * shared error paths need not know the concrete listener type.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleException;

/**
 * 写特征值回调，在主线程回调
 */
public abstract class WriteCallback {

    /**
     * @param data 写入的数据
     */
    public abstract void onWriteSuccess(byte[] data);

    public abstract void onWriteFailure(BleException exception);

    public final void onFailure(BleException exception) {
        onWriteFailure(exception);
    }
}
