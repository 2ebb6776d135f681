/*
 * Sends a certificate unencrypted. proto2byte returns the bytes given to setData exactly as
 * stored, and setData logs them as hex before storing them. The data defaults to an empty array.
 * The resend manager is created lazily and capped at zero resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKISendClearCertResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = @ProtocolOption(value = -61),
        protocolClass = BlePKISendClearCertResponse.class)
public class BlePKISendClearCertRequest extends BleBaseRequest implements IResendProtocol {


    private String vin = "";//17字节
    private byte[] data = new byte[0];
    private BleResendManager mBleResendManager = null;

    @Override
    public byte[] proto2byte() {
        // Returns the stored array itself with no encryption or framing, so the outgoing bytes are
        // exactly what setData received.
        return getData();
    }

    @Override
    public void byte2proto(byte[] data, int length, String ivStr) {

    }


    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        // Logged before the assignment, so the hex dump shows exactly what will be sent.
        LogUtils.d("下发明文证书", ByteTools.hexBytes2String(data));
        this.data = data;
    }

    private String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public BleResendManager getResendManager() {
        if (null == mBleResendManager) {
            mBleResendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol resProto) {

                }
            };
        }
        // Set on every call, so the returned manager never retries.
        mBleResendManager.setMaxResendCount(0);
        return mBleResendManager;
    }

}
