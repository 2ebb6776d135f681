/*
 * Connects the BLE library's indicate callbacks to a NotifyResultCallback and to the transport
 * layer. A successful subscription reports true with a BleNotifyServiceException built from 0. A
 * failed one passes on the library's exception with false. A null callback is replaced by a no-op
 * NotifyResultCallback. Incoming indication data goes to the XMessageReceiver that
 * TransportChannelFactory returns for the address, so setAddress must be called before any data
 * arrives.
 */
package com.quariria.nokeeu.key.compat.stone.business.notify;

import com.quariria.nokeeu.key.factory.TransportChannelFactory;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.IndicateCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.xplan.transport.XMessageReceiver;

public final class IndicateCallbackAdapter extends IndicateCallback {

    private static final String TAG = "IndicateCallback";

    private NotifyResultCallback callback;
    private String address;

    public IndicateCallbackAdapter(NotifyResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onIndicateSuccess() {
        LogUtils.d(TAG, "onIndicateSuccess");
        (callback == null ? new NotifyResultCallback() : callback).onResult(true, new BleNotifyServiceException(0));
    }

    @Override
    public final void onIndicateFailure(BleNotifyServiceException exception) {
        LogUtils.d(TAG, "onIndicateFailure:" + exception.toString());
        (callback == null ? new NotifyResultCallback() : callback).onResult(false, exception);
    }


    @Override
    public final void onDataReceived(byte[] data) {
        // Looks up the receiver on every packet using the address stored by setAddress.
        XMessageReceiver receiver = (XMessageReceiver) TransportChannelFactory.getInstance().get(address);
        receiver.receivePackage(data, address);
    }

    public final void setAddress(String address) {
        // NotifyOpener sets this just before starting notifications, so data is routed for the
        // current device.
        this.address = address;
    }
}
