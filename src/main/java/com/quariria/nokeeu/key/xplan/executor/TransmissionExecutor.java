/*
 * Wraps one XVehicleTransmission into a BLE request, hands it to the per-serial XMessageQueue, and
 * routes the write result and the later response to an XVehicleTransmissionListener. Message type
 * 0 becomes a BleXCommandRequest and type 1 a BleXEventRequest. Any other type, or a transmission
 * that fails isValid, fails at once with code 3000, and nothing is sent. The callbacks reach the
 * listener through getListener, which substitutes a default listener when none was given. A
 * response error with code 5115 or 5116 also disconnects the vehicle with that serial.
 */
package com.quariria.nokeeu.key.xplan.executor;

import android.text.TextUtils;

import com.quariria.nokeeu.key.ble.BleConnectorFactory;
import com.quariria.nokeeu.key.ble.BleBizConnector;
import com.quariria.nokeeu.key.ble.bean.recv.BleXCommandResponse;
import com.quariria.nokeeu.key.ble.bean.send.BleXCommandRequest;
import com.quariria.nokeeu.key.ble.bean.send.BleXEventRequest;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.constants.QuaririaErrorCode;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;

/**
 * 消息透传发送执行器
 */
public final class TransmissionExecutor {

    /**
     * Supplies the serial number, message type and validity check that decide whether the request
     * is sent and where it goes.
     */
    private final XVehicleTransmission transmission;

    /**
     * May be null; each use either goes through getListener or checks for null and falls back to a
     * new default listener.
     */
    private final XVehicleTransmissionListener listener;

    //透传发送结果回调
    private final BleCallback writeCallback = new BleCallback() {

        // Reports only that the write completed and ignores the returned bytes; the vehicle's
        // reply arrives separately through responseCallback.
        @Override
        public void onSuccess(byte[] data) {
            getListener(TransmissionExecutor.this).onSendSuccess();
        }

        @Override
        public void onError(BleBizException exception) {
            LogUtils.i("XTransmissionExecutor", "writeCustomData onWriteFailure " + exception.getDetail());
            // The BLE error detail is only logged; the listener always receives a new exception
            // with code 5007, not the original one.
            getListener(TransmissionExecutor.this).onSendFailure(new QuaririaException(5007));
        }
    };

    //透传返回结果回调
    private final ResultCallback<BleXCommandResponse> responseCallback = new ResultCallback<BleXCommandResponse>() {
        @Override
        public void onSuccess(BleXCommandResponse data) {
            // Only the payload bytes of the response are passed on to the listener.
            getListener(TransmissionExecutor.this).onReceived(data.getData());
        }

        @Override
        public void onError(QuaririaException exception) {
            LogUtils.i("XTransmissionExecutor", "onFail " + exception.toString());

            // The listener is told about the error before any disconnect, so it is notified even
            // when the connection is then dropped.
            getListener(TransmissionExecutor.this).onReceivedError(exception);
            // Only these two codes, which the log below labels as signature or decryption errors,
            // lead to a disconnect; other errors are only reported.
            if (exception.errorCode == 5115 ||
                    exception.errorCode == 5116) {
                LogUtils.i("XTransmissionExecutor", "车控失败，遇到签名/解密错误，主动断开连接: "
                        + QuaririaErrorCode.getErrorCodeDes(exception.errorCode));
                String sn = getTransmission(TransmissionExecutor.this).getSn();
                // With an empty serial there is no connection to look up, so the disconnect is
                // skipped.
                if (!TextUtils.isEmpty(sn)) {
                    VehicleConnectManager.getInstance().get(sn).disconnectVehicle(sn);
                }
            }
        }
    };

    /**
     * Stores both references as given; nothing is sent until execute is called.
     */
    public TransmissionExecutor(XVehicleTransmission transmission,
                                XVehicleTransmissionListener listener) {
        this.listener = listener;
        this.transmission = transmission;
    }

    /**
     * Each call builds and sends a new request. Problems found before sending are reported through
     * onSendFailure, and the method returns before anything reaches the queue.
     */
    public void execute() {
        if (!transmission.isValid()) {
            XVehicleTransmissionListener callback = listener != null ? listener : new XVehicleTransmissionListener();
            callback.onSendFailure(QuaririaException.get(3000));
            LogUtils.e("XTransmissionExecutor", "transmission is invalid");
            return;
        }

        BleXEventRequest transmissionRequest = null;
        // Type 0 builds the command subclass and type 1 the plain event request. For example, type
        // 2 leaves the request null and ends in the failure branch below.
        if (transmission.getMessageType() == 0)
            transmissionRequest = new BleXCommandRequest(transmission);
        else if (transmission.getMessageType() == 1)
            transmissionRequest = new BleXEventRequest(transmission);

        if (transmissionRequest == null) {
            XVehicleTransmissionListener callback = listener != null ? listener
                    : new XVehicleTransmissionListener();
            callback.onSendFailure(QuaririaException.get(3000));
            LogUtils.e("XTransmissionExecutor", "transmissionRequest is null");
            return;
        }

        // The serial selects both the message queue and the BLE connector; with an empty serial
        // the queue is still looked up but receives null connection info.
        String sn = transmission.getSn();

        // 发送数据
        ((XMessageQueue) AltTransportChannelFactory.getInstance()
                .get(sn)).sendProtocol(TextUtils.isEmpty(sn) ? null :
                        ((BleBizConnector) BleConnectorFactory.getInstance().get(sn)).getConnectInfo(),
                transmissionRequest, writeCallback, responseCallback);
    }

    /**
     * Static accessor that lets the anonymous callbacks reach this executor's transmission.
     */
    public static XVehicleTransmission getTransmission(TransmissionExecutor executor) {
        return executor.transmission;
    }

    /**
     * Returns the stored listener, or a new default XVehicleTransmissionListener when it is null,
     * so callers can invoke it without checking.
     */
    public static XVehicleTransmissionListener getListener(TransmissionExecutor executor) {
        XVehicleTransmissionListener listener = executor.listener;
        return listener == null ? new XVehicleTransmissionListener() : listener;
    }

}
