/*
 * Builds the fixed 19-byte link-information request for protocol 0xFF at index 1, expecting
 * BleInformationResponse. packageData lays out the body by calling one helper per field at a fixed
 * offset, so the helpers together must fill indexes 2 to 18 without overlap. Only the auth type
 * and the resend manager's split time can be set, through the two setters. The resend manager
 * allows no resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BleInformationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;

/**
 * 通信链路信息请求协议.
 **/
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = (byte) 0xFF, index = 1)},
        protocolClass = BleInformationResponse.class
)
public class BleInformationRequest extends BleBaseRequest implements IResendProtocol {

    // Zero sends auth byte 0x00; any other value sends 0x01.
    private int requestAuthType = 0;

    // Milliseconds. It is read only when the resend manager is first built, so setTimeOut must
    // come before the first getResendManager call to have effect.
    private int timeOut = 3000;

    private BleResendManager resendManager = null;

    /**
     * 将byte数据转换为协议.
     *
     * @param value    待转换byte[]
     * @param len      len
     * @param callback callback
     */
    @Override
    public void byte2proto(byte[] value, int len, String callback) {

    }

    /**
     * protocol to byte.
     *
     * @return byte[]
     */
    @Override
    public byte[] proto2byte() {
        return packageData();
    }

    /**
     * 获取不重发的重发管理器.
     *
     * @return manager
     */
    @Override
    public BleResendManager getResendManager() {
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol protocol) {
                }
            };
            //滑动周期确定为超时时间
            resendManager.setSpiltTime(timeOut);
            resendManager.setMaxResendCount(0);
        }

        return resendManager;
    }

    private int getSupportSecurityMark() {
        return 7;
    }

    private void packageSecurityMask(byte[] out, int offset) {
        // Four bytes with the mark in the last position: 00 00 00 07.
        byte[] securityData = new byte[]{0, 0, 0, (byte) getSupportSecurityMark()};

        System.arraycopy(securityData, 0, out, offset, securityData.length);
    }

    private void packageAppSync(byte[] out, int offset) {
        // A fresh array is all zeros, so these three bytes, like the FF version and device fields,
        // go out as zeros.
        byte[] appSync = new byte[3];
        System.arraycopy(appSync, 0, out, offset, 3);
    }

    private void packageProtocolMinimumVersion(byte[] out, int offset) {
        out[offset] = 0x01;
        out[offset + 1] = 0x00;

    }

    private void packageProtocolMaximumVersion(byte[] out, int offset) {
        out[offset] = 0x01;
        out[offset + 1] = 0x00;
    }

    private void packageFFVersion(byte[] out, int offset) {
        byte[] version = new byte[1];
        System.arraycopy(version, 0, out, offset, 1);
    }

    private void packageDeviceInfo(byte[] out, int offset) {
        byte[] device = new byte[4];
        System.arraycopy(device, 0, out, offset, 4);
    }


    private void packageAuthType(byte[] out, int offset) {
        out[offset] = requestAuthType == 0 ? (byte) 0x00 : 0x01;
    }

    private byte[] packageData() {
        // Layout: bytes 0-1 are the header 01 11, 2 the FF version, 3-5 app sync, 6-9 the security
        // mask, 10-11 the minimum version 01 00, 12-13 the maximum version 01 00, 14 the auth
        // type, and 15-18 the device info.
        byte[] data = new byte[19];

        data[0] = (byte) 0x01;
        data[1] = (byte) 0x11;

        packageFFVersion(data, 2);

        packageAppSync(data, 3);

        packageSecurityMask(data, 6);

        packageProtocolMinimumVersion(data, 10);

        packageProtocolMaximumVersion(data, 12);

        packageAuthType(data, 14);

        packageDeviceInfo(data, 15);

        return data;
    }

    public void setRequestAuthType(int requestAuthType) {
        this.requestAuthType = requestAuthType;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
