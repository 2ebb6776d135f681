/*
 * Represents one BLE transport frame, a 16-byte header followed by the data area, and converts it
 * both ways. bytesToPackage parses raw bytes and returns null for short or inconsistent input;
 * packageToBytes writes the header and data back out. The header holds version, connection id,
 * type, a reserved zero byte, source and destination transaction ids, the data length, and one
 * word combining the more-fragments flag with the fragment offset.
 */
package com.quariria.nokeeu.key.xplan.transport;

import com.quariria.nokeeu.key.config.QuaririaSdkConfig;
import com.quariria.nokeeu.key.tools.ByteTools;

public class XPackage {
    public static final int HEADER_LENGTH = 16;
    /**
     * Bit 29 of the last header word flags more fragments; its low 25 bits hold the offset.
     */
    public static final int MORE_FRAGMENT = 0x20000000;
    public static final int MORE_OFFSET = 0x01FFFFFF;

    public byte version; // 版本
    public byte connectionId; // 连接ID
    public byte type; // 类型

    public short sTransactionId; // 源事务ID
    public short dTransactionId; // 目标事务ID
    public int length; // 数据区长度
    public boolean mf; // 是否有更多的分片
    public int offset; // 分片偏移
    public byte[] data; // 数据

    public boolean hasSend; // 是否已经发送出去


    public XPackage() {
        version = 9;
        connectionId = QuaririaSdkConfig.getConnectionId();
        type = 0;

        sTransactionId = 0;
        dTransactionId = 0;
        mf = false;
        offset = 0;
        data = new byte[0];

        hasSend = false;
    }

    public static XPackage bytesToPackage(byte[] packageBytes) {
        if (packageBytes == null ||
                packageBytes.length < HEADER_LENGTH) {
            return null;
        }

        XPackage newPackage = new XPackage();

        // 版本
        newPackage.version = packageBytes[0];

        // 连接ID
        newPackage.connectionId = packageBytes[1];

        // 类型
        newPackage.type = packageBytes[2];

        // 源事务ID
        newPackage.sTransactionId = ByteTools.getShort(packageBytes, 4);

        // 目标事务ID
        newPackage.dTransactionId = ByteTools.getShort(packageBytes, 6);

        // 包长度
        newPackage.length = ByteTools.getInt(packageBytes, 8);

        int posAndOffset = ByteTools.getInt(packageBytes, 12);

        newPackage.mf = (posAndOffset & MORE_FRAGMENT) > 0;
        // The offset field counts 8-byte units: a field value of 20 yields offset 160.
        newPackage.offset = (posAndOffset & MORE_OFFSET) << 3;

        // A length larger than the bytes after the header rejects the package; extra trailing
        // bytes are ignored.
        if (newPackage.length < 0 || newPackage.length > packageBytes.length - HEADER_LENGTH) {
            return null;
        }

        newPackage.data = new byte[newPackage.length];
        System.arraycopy(packageBytes, HEADER_LENGTH, newPackage.data, 0, newPackage.length);

        return newPackage;
    }

    public byte[] packageToBytes() {
        byte[] pack = new byte[HEADER_LENGTH + this.data.length];

        // 版本
        pack[0] = this.version;

        // 连接ID
        pack[1] = this.connectionId;

        // 类型
        pack[2] = this.type;

        // 保留字段
        pack[3] = (byte) 0;

        // 源事务ID
        ByteTools.putShort(pack, this.sTransactionId, 4);

        // 目标事务ID
        ByteTools.putShort(pack, this.dTransactionId, 6);

        //包长度
        System.arraycopy(ByteTools.intToBytes(this.data.length), 0, pack, 8, 4);

        int offsetAndPos;
        offsetAndPos = this.offset;
        // The flag is ORed in above the offset bits, so the offset has to stay within the 25-bit
        // mask to leave the flag bit clear.
        if (this.mf) {
            offsetAndPos |= MORE_FRAGMENT;
        }

        // 分片标志与分片偏移量
        System.arraycopy(ByteTools.intToBytes(offsetAndPos), 0, pack, 12, 4);

        System.arraycopy(this.data, 0, pack, HEADER_LENGTH, this.data.length);

        return pack;
    }
}
