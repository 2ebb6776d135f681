package com.quariria.nokeeu.key.ble.bean;

/**
 * 支持重发的协议.
 */
public interface IResendProtocol {

    /**
     * 获取重发管理器
     */
    BleResendManager getResendManager();
}
