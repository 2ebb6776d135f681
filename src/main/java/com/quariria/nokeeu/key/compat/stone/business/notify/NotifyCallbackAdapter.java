/*
 * Connects the BLE library's notify callbacks to a NotifyResultCallback and to the transport
 * layer, mirroring the indicate adapter. Success reports true with a BleNotifyServiceException
 * built from 0. Failure logs the exception detail and passes it on with false. If no callback was
 * given, a no-op one absorbs the result. Received bytes are passed with the stored address to the
 * XMessageReceiver that TransportChannelFactory holds for that address.
 */
package com.quariria.nokeeu.key.compat.stone.business.notify;

import com.quariria.nokeeu.key.factory.TransportChannelFactory;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.NotifyCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.xplan.transport.XMessageReceiver;

public final class NotifyCallbackAdapter extends NotifyCallback {

    private static final String TAG = "NotifyCallback";

    /**
     * Final, because one adapter stays bound to one result callback for its whole life.
     */
    private final NotifyResultCallback callback;
    private String address;

    public NotifyCallbackAdapter(NotifyResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNotifySuccess() {
        (callback == null ? new NotifyResultCallback() : callback).onResult(true, new BleNotifyServiceException(0));
    }

    @Override
    public final void onNotifyFailure(BleNotifyServiceException exception) {
        LogUtils.d(TAG, "onNotifyFailure, " + exception.getDetail());
        (callback == null ? new NotifyResultCallback() : callback).onResult(false, exception);
    }

    @Override
    public final void onDataReceived(final byte[] value) {
        XMessageReceiver receiver = (XMessageReceiver) TransportChannelFactory.getInstance().get(address);
        // The address from setAddress is used both to find the receiver and to tag the package.
        receiver.receivePackage(value, address);
    }

    public final void setAddress(String address) {
        this.address = address;
    }
}
