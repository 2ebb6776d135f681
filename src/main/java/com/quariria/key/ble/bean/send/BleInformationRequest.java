/*
 * Builds the fixed 19-byte information body for command 0xff with type 1, parsed as
 * BleInformationResponse. packageData writes a two-byte prefix, then calls one helper per field at
 * running offsets, and each helper writes its bytes at the position it is given. The resend
 * manager is created lazily from timeOut with no resends, so setTimeOut affects it only before the
 * first getResendManager call.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BleInformationResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;

@ProtocolSpec(
        commands = {@Command(id = (byte) 0xff, type = 1)},
        response = BleInformationResponse.class
)
public class BleInformationRequest extends BleBaseRequest implements IResendProtocol {

    /**
     * 请求认证类型
     */
    public int requestAuthType = 0;
    // Milliseconds passed to setSpiltTime when the resend manager is first created.
    public int timeOut = 3000;

    @Override
    public byte[] proto2byte() {
        return packageData();
    }

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // Cached after the first call; later setTimeOut values are not applied to the existing
        // manager.
        if (resendManager == null) {
            resendManager = new BleResendManager() {

                @Override
                public void receiveProto(BleWholeProtocol wholeProtocol) {

                }
            };
            (resendManager).setSpiltTime(timeOut);
            resendManager.setMaxResendCount(0);
        }
        return resendManager;
    }

    /**
     * 获取支持安全能力位
     */
    private int getSupportSecurityMark() {
        // Always 7, which is placed in the last byte of the security mask.
        return 7;
    }

    /**
     * 按照协议封装数据部分
     */
    private byte[] packageData() {
        byte[] data = new byte[19]; //19: ffVersionLength:1 +  securityMaskLength:4 +  appSyncLength:3 +  minProtocolLength:2 + maxProtocolLength:2 + authTypeLength:1 + deviceInfoLength:4 + 1 = 1 + 1+ 4 + 3 + 2 + 2 + 1+ 4 + 1
        data[0] = 0x01;//版本号
        // 0x11 is 17, equal to the count of bytes that follow it in the 19-byte array.
        data[1] = 0x11;//数据
        int i = 2;
        // Offsets traced: ffVersion 2, AppSync 3-5, security mask 6-9, minimum version 10-11,
        // maximum version 12-13, auth type 14, device info 15-18. The running i stays at 14 after
        // the auth type, hence i + 1 for the last field.
        packageFFVersion(data, i); //ffVersion 1
        packageAppSync(data, i += 1); //AppSync 3
        packageSecurityMask(data, i += 3); //安全性掩码 4
        packageProtocolMinimumVersion(data, i += 4);//协议最低版本
        packageProtocolMaximumVersion(data, i += 2);//协议最高版本
        packageAuthType(data, i += 2);
        packageDeviceInfo(data, i + 1);//设备信息
        return data;
    }

    private void packageFFVersion(byte[] data, int position) {
        byte[] value = new byte[1];
        // Copies a zeroed array, so this field, AppSync and device info are all zero bytes.
        System.arraycopy(value, 0, data, position, 1);
    }

    private void packageAppSync(byte[] data, int position) {
        byte[] value = new byte[3];
        System.arraycopy(value, 0, data, position, 3);
    }

    private void packageSecurityMask(byte[] data, int position) { //安全性掩码 4
        // Sent as 00 00 00 07.
        final byte[] value = {0x00, 0x00, 0x00, (byte) getSupportSecurityMark()};
        System.arraycopy(value, 0, data, position, 4);
    }

    private void packageProtocolMinimumVersion(byte[] data, int position) {  //协议最低版本 2
        data[position] = 0x01;
        data[position + 1] = 0x00;
    }

    private void packageProtocolMaximumVersion(byte[] data, int position) {//协议最高版本 2
        data[position] = 0x01;
        data[position + 1] = 0x00;
    }

    private void packageAuthType(byte[] data, int position) {
        // Any nonzero type, such as 2 or -1, is sent as 1.
        data[position] = (byte) (requestAuthType == 0 ? 0 : 1);
    }

    private void packageDeviceInfo(byte[] data, int position) {//设备信息 4
        final byte[] value = new byte[4];
        System.arraycopy(value, 0, data, position, 4);
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {

    }

    public void setRequestAuthType(int requestAuthType) {
        this.requestAuthType = requestAuthType;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
