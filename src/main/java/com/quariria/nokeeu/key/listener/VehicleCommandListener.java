package com.quariria.nokeeu.key.listener;

import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.nokeeu.key.exception.QuaririaException;

/**
 * 指令收发及执行结果的回调
 */
public class VehicleCommandListener {
    /**
     * 指令执行中
     *
     * @param response 指令对应的响应信息
     */
    public void onExecuting(QuaririaVehicleCommandResponse response) {
    }

    /**
     * 指令执行成功
     *
     * @param response 指令对应的响应信息
     */
    public void onExecuteSuccess(QuaririaVehicleCommandResponse response) {
    }

    /**
     * 指令执行失败
     *
     * @param response  指令对应的响应信息
     * @param exception 指令执行的失败原因
     */
    public void onExecuteFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
    }

    /**
     * 发送指令成功
     *
     * @param response 指令对应的响应信息
     */
    public void onSendSuccess(QuaririaVehicleCommandResponse response) {
    }

    /**
     * 发送指令失败
     *
     * @param response  指令对应的响应信息
     * @param exception 指令发送的失败原因
     */
    public void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException exception) {
    }

    /**
     * 【控车】返回指令的原始返回值
     * 此方法已废弃
     *
     * @param rawData   原始返回值
     * @param exception 异常信息
     */
    @Deprecated
    public void onReceiveCommandRawData(byte[] rawData, QuaririaException exception) {
    }

    /**
     * 是否需要处理此指令回调的原始数据
     *
     * @param command 指令码
     * @return 默认返回 false
     * @see #onReceiveCommandRawData(String command, byte[] rawData, QuaririaException exception)
     */
    public boolean isEnableCommandRawDataReturn(String command) {
        return false;
    }

    /**
     * 是否需要处理此指令回调的原始数据
     *
     * @return 默认返回 false
     * @see #onReceiveCommandRawData(byte[] rawData, QuaririaException exception)
     */
    @Deprecated
    public boolean isEnableCommandRawDataReturn() {
        return false;
    }

    /**
     * 【控车】返回指令的原始返回值
     *
     * @param command   指令码
     * @param rawData   原始返回值
     * @param exception 异常信息
     */
    public void onReceiveCommandRawData(String command, byte[] rawData, QuaririaException exception) {
    }

}
