/*
 * Sends raw internal-command bytes under protocol 0xFF at the default index, expecting
 * BleInternalCommandResponse. The body is whatever setData last stored, returned unchanged. The
 * request carries a resend manager that ignores incoming protocols, uses a 1000 ms split time and
 * allows no resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BleInternalCommandResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;

/**
 * 内部协议查询请求.
 **/

@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = (byte) 0xFF)},
        protocolClass = BleInternalCommandResponse.class
)
public class BleInternalCommandRequest extends BleBaseRequest implements IResendProtocol {

    /**
     * 需要发送的数据.
     **/
    private byte[] data = new byte[0];
    private BleResendManager resendManager = null;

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
        // There is no null check: after setData(null) this returns null, and before any setData
        // call it returns an empty array.
        return data;
    }

    @Override
    public BleResendManager getResendManager() {
        if (resendManager == null) {
            // Built once on the first call and reused for the life of the request.
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol protocol) {
                }
            };
            resendManager.setSpiltTime(1000);
            resendManager.setMaxResendCount(0);
        }

        return resendManager;
    }

    /**
     * 设置请求内部协议的数据包.
     *
     * @param data 待发送的数据
     */
    public void setData(byte[] data) {
        // Kept by reference, not copied.
        this.data = data;
    }
}
