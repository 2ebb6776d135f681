/*
 * Holds BLE write requests in a first-in, first-out queue so they are handed on one at a time.
 * send wraps the device, the request and both callbacks in a ParkingSendModel, adds it to the tail
 * of the queue, and calls preSend. preSend takes the oldest model off the queue unless
 * isSendingState shows a write in progress.
 */
package com.quariria.key.park.business.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.callback.BleReceiveCallback;
import com.quariria.key.components.dependence.dkble.fastble.callback.BleWriteCallback;
import com.quariria.key.components.dependence.dkble.fastble.data.BleDevice;
import com.quariria.key.components.implementation.log.LogUtils;

import java.util.ArrayDeque;
import java.util.Queue;

public class ParkingSenderHelper {

    public boolean isSendingState = false;

    /**
     * 5 is only the initial capacity; ArrayDeque grows as needed, so the queue has no fixed limit.
     */
    public Queue<ParkingSendModel> sendQueue = new ArrayDeque<>(5);

    public String connectVin;

    public ParkingSenderHelper(String connectVin) {
        isSendingState = false;
        this.connectVin = connectVin;
    }

    /**
     * Plain holder for one queued write; R is the data type delivered to its receive callback.
     */
    public static class ParkingSendModel<R> {

        public BleDevice connectDevice;

        public IBaseProtocol request;

        public BleWriteCallback writeCallback;

        public BleReceiveCallback<R> receiveCallback;

        public BleDevice getConnectDevice() {
            return connectDevice;
        }

        public BleReceiveCallback<R> getReceiveCallback() {
            return receiveCallback;
        }

        public void setConnectDevice(BleDevice connectDevice) {
            this.connectDevice = connectDevice;
        }

        public void setReceiveCallback(BleReceiveCallback<R> receiveCallback) {
            this.receiveCallback = receiveCallback;
        }

        public void setRequest(IBaseProtocol request) {
            this.request = request;
        }

        public void setWriteCallback(BleWriteCallback writeCallback) {
            this.writeCallback = writeCallback;
        }

        public IBaseProtocol getRequest() {
            return request;
        }

        public BleWriteCallback getWriteCallback() {
            return writeCallback;
        }
    }

    private void handleSendResult() {
        isSendingState = false;
        preSend();
    }

    private void preSend() {
        if (isSendingState) {
            LogUtils.v(this, "当前有数据正在发送");
            return;
        }

        // poll returns null on an empty queue, so calling preSend with nothing queued does
        // nothing.
        ParkingSendModel model = sendQueue.poll();

        if (model != null) {
            realSend(model);

        }

    }

    private <T> void realSend(ParkingSendModel<T> model) {

    }

    public <T> void send(BleDevice connectDevice, IBaseProtocol request, BleWriteCallback writeCallback,
                         BleReceiveCallback<T> receiveCallback) {
        ParkingSendModel<T> model = new ParkingSendModel<T>();
        model.setConnectDevice(connectDevice);
        model.setRequest(request);
        model.setWriteCallback(writeCallback);
        model.setReceiveCallback(receiveCallback);
        // Added at the tail, so requests are handed on in the order send was called. model is
        // never null here, which ArrayDeque requires.
        sendQueue.add(model);

        preSend();

    }


}
