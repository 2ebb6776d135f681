package com.quariria.nokey.component.sdk;

public interface EnterCarKeyCallback {
    /**
     * 数字锁获取开始 返回UI层方法  可根据此方法判断UI
     */
    void onStart();

    /**
     * 数字锁获取完成 返回UI层方法  可根据此方法判断UI
     */
    void onComplete();

    /**
     * The failure arrives as an QuaririaSDKException that carries an error code and a message.
     */
    void onFail(QuaririaSDKException e);

    void hasVehicle(String vin);

}
