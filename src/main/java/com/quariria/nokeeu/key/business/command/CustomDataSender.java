/*
 * Sends one custom BLE request for a vehicle and reports the reply through a
 * VehicleCustomDataListener. sendRequest records the listener and VIN, then hands the request to
 * the vehicle's XMessageQueue with two callbacks: sendCallback hears whether the write went out,
 * and responseCallback hears the decoded reply. Both callbacks report through the same response
 * object, so its VIN and data are shared by every request made on one instance.
 */
package com.quariria.nokeeu.key.business.command;

import android.text.TextUtils;

import com.quariria.nokeeu.key.ble.BleBizConnector;
import com.quariria.nokeeu.key.ble.BleConnectorFactory;
import com.quariria.nokeeu.key.ble.bean.recv.BleBaseCipherResponse;
import com.quariria.nokeeu.key.ble.bean.send.BleBaseRequest;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCustomDataResponse;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.cache.KeyedPool;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.listener.VehicleCustomDataListener;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.util.DLog;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;

public final class CustomDataSender {

    /**
     * Read through getListener when a callback fires, so a later sendRequest on this instance
     * redirects callbacks still pending from an earlier one.
     */
    private VehicleCustomDataListener listener;
    private final QuaririaVehicleCustomDataResponse response = new QuaririaVehicleCustomDataResponse();

    private final BleCallback sendCallback = new BleCallback() {
        @Override
        public void onSuccess(byte[] data) {
            LogUtils.d("CustomRequestSender", ByteTools.hexBytes2String(data));
        }

        @Override
        public void onError(BleBizException exception) {
            DLog.e("CustomRequestSender", "onSendFailure " + exception.getDetail());
            // A failed write is reported with code 5007, and the vehicle is then disconnected only
            // when a VIN was recorded.
            getListener().onFailure(response, new QuaririaException(5007));
            String vin = response.getVin();
            if (!TextUtils.isEmpty(vin)) VehicleConnectManager.getInstance().get(vin).disconnectVehicle(vin);
        }
    };

    private final ResultCallback<BleBaseCipherResponse> responseCallback =
            new ResultCallback<BleBaseCipherResponse>() {
                @Override
                public void onSuccess(BleBaseCipherResponse result) {
                    // Only the reply's payload is copied into the shared response; the VIN set in
                    // sendRequest stays as it was.
                    response.setResponseData(result.getData());
                    getListener().onSuccess(response);
                }

                @Override
                public void onError(QuaririaException e) {
                    getListener().onFailure(response, e);
                }
            };

    public final void sendRequest(String vin, BleBaseRequest request, VehicleCustomDataListener listener) {
        this.listener = listener;
        response.setVin(vin);
        // Both lookups are keyed by VIN; with an empty VIN no connector is fetched and null
        // connection info is passed to the queue.
        XMessageQueue xMessageQueue = (XMessageQueue) AltTransportChannelFactory.getInstance().get(vin);
        KeyedPool connectors = BleConnectorFactory.getInstance();
        xMessageQueue.sendProtocol(
                TextUtils.isEmpty(vin) ? null : ((BleBizConnector) connectors.get(vin)).getConnectInfo()
                , request, sendCallback, responseCallback);
    }

    public final VehicleCustomDataListener getListener() {
        return null == listener ? new VehicleCustomDataListener() : listener;
    }
}
