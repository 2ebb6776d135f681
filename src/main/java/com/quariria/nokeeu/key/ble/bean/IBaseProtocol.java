package com.quariria.nokeeu.key.ble.bean;

import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;

/**
 * 蓝牙协议体：请求转为字节，应答由字节解析.
 */
public interface IBaseProtocol {

    /**
     * 消息类型
     */
    int getMessageType();

    /**
     * 消息 uri，为空时由 ProtocolSpec 生成
     */
    byte[] getMessageUri();

    /**
     * 将byte数据转换为协议
     *
     * @param bytes     报文
     * @param offset    协议体在报文中的起始位置
     * @param channelId 通道标识（vin 或 sn）
     */
    void byte2proto(byte[] bytes, int offset, String channelId) throws BleBizException;

    /**
     * 将协议转换为byte数据
     */
    byte[] proto2byte();
}
