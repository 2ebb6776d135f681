/*
 * Requests an RTC value under protocol 0x0A, registered both at the default index and at index 1,
 * with BleGetRTCRandomResponse as the reply type. The body is just the vin's bytes, set through
 * setVin. The request supplies a resend manager that ignores incoming protocols and allows no
 * resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BleGetRTCRandomResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;

/**
 * 请求 RTC.
 **/
@ProtocolSpec(protocols = {
        @ProtocolOption(value = 0x0A),
        @ProtocolOption(value = 0x0A, index = 1)},
        protocolClass = BleGetRTCRandomResponse.class
)
public class BleGetRTCRandomRequest extends BleBaseRequest implements IResendProtocol {

    // Starts empty, so a request sent without setVin carries a zero-length body.
    private byte[] vinBytes = new byte[0];
    private BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        if (resendManager != null) {
            return resendManager;
        }

        // Created once on the first call and reused afterwards; its receiveProto ignores every
        // protocol.
        resendManager = new BleResendManager() {
            @Override
            public void receiveProto(BleWholeProtocol protocol) {
                // nothing.
            }
        };

        resendManager.setMaxResendCount(0);
        return resendManager;
    }

    @Override
    public void byte2proto(byte[] value, int len, String callback) {

    }

    @Override
    public byte[] proto2byte() {
        if (vinBytes == null) {
            vinBytes = new byte[0];
        }

        return vinBytes;
    }

    /**
     * 设置车辆的vin码
     *
     * @param vin 车辆的vin码
     */
    public void setVin(String vin) {
        // Uses the platform default charset; a null vin throws NullPointerException here.
        vinBytes = vin.getBytes();
    }

}
