/*
 * Base for indicate listeners: it reports whether enabling indications worked and delivers each
 * received value. The final onFailure forwards to onIndicateFailure, so generic failure paths
 * share one method name.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;

/**
 * indicate 打开结果及收到数据的回调，在主线程回调
 */
public abstract class IndicateCallback {

    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleNotifyServiceException exception);

    /**
     * 收到特征值变化的数据
     */
    public abstract void onDataReceived(byte[] data);

    public final void onFailure(BleNotifyServiceException exception) {
        onIndicateFailure(exception);
    }
}
