/*
 * Holds a protocol's serialized bytes as a payload and cuts them into XPackage fragments.
 * setProtocol fills the payload, then splitPackage is called once per fragment with that
 * fragment's offset, size, sequence number and more-fragments flag.
 */
package com.quariria.nokeeu.key.xplan.transport;

import com.quariria.nokeeu.key.ble.bean.IBaseProtocol;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

/**
 * 数据转换器，负责协议数据的拆包工作。
 *
 */
public final class PackageConverter {
    /**
     * 构建发送数据
     */
    private byte[] payload = new byte[0x00];

    /**
     * 分包:将用户数据按照长度分割为指定包数据
     *
     * @param type   发给连接的指令类型
     * @param sn     包序号
     * @param size   分割的长度
     * @param mf     为true的时候表示后面还有Fragment，false则表示最后一包
     * @param offset 在原始数据中的起始位置
     * @return 拆好包的数据框
     */
    public final XPackage splitPackage(int type, short sn, int size, boolean mf, int offset) {
        byte[] buffer = new byte[size];
        byte[] payloadTmp = this.payload;
        // If the requested range runs past the payload, the fragment is still built, with all-zero
        // data and only a log entry.
        if (payloadTmp.length >= size + offset) {
            System.arraycopy(payloadTmp, offset, buffer, 0, size);
        } else {
            LogUtils.e("Converter", "分包数据异常!!!");
        }
        XPackage pdu = new XPackage();
        pdu.type = (byte) type;
        pdu.sTransactionId = sn;
        pdu.mf = mf;
        // The offset is stored in units of eight bytes, rounded down: 160 becomes 20, and so does
        // 163.
        pdu.offset = offset >> 3;
        pdu.data = buffer;
        return pdu;
    }

    /**
     * 设置协议
     *
     * @param protocol 需要发送的协议
     */
    public final void setProtocol(IBaseProtocol protocol) {
        if (protocol == null) {
            LogUtils.e("Converter", "发送的数据没有协议");
            return;
        }
        this.payload = protocol.proto2byte();
        // A null result becomes an empty array, so getPayload never returns null; a null protocol
        // keeps the previous payload.
        if (this.payload == null) {
            this.payload = new byte[0];
        }
    }

    /**
     * 获得全部的数据
     *
     * @return 用户数据
     */
    public final byte[] getPayload() {
        return this.payload;
    }

}
