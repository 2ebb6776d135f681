package com.quariria.nokeeu.key.xplan.listener;

import com.quariria.nokeeu.key.exception.QuaririaException;

/**
 * 透传数据收发结果的回调，各方法默认不做处理，按需重写.
 */
public class XVehicleTransmissionListener {

    /**
     * 透传数据发送成功
     */
    public void onSendSuccess() {
    }

    /**
     * 透传数据发送失败
     *
     * @param exception 失败原因
     */
    public void onSendFailure(QuaririaException exception) {
    }

    /**
     * 收到车辆返回的透传数据
     *
     * @param data 车辆返回的数据
     */
    public void onReceived(byte[] data) {
    }

    /**
     * 车辆返回数据出错
     *
     * @param exception 失败原因
     */
    public void onReceivedError(QuaririaException exception) {
    }
}
