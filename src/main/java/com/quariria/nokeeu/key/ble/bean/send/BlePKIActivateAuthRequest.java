/*
 * Starts PKI authentication under protocol 0xC0, expecting BlePKIActivateAuthResponse. proto2byte
 * asks DKTAHelper.requestAuthWithSERootCert for the vin's authentication bytes and returns them as
 * the body; on failure it logs and returns an empty array. The request carries a resend manager
 * that ignores incoming protocols and allows no resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKIActivateAuthResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;

/**
 * 启动 PKI 验证.
 **/
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = (byte) 0xC0)},
        protocolClass = BlePKIActivateAuthResponse.class
)
public class BlePKIActivateAuthRequest extends BleBaseRequest implements IResendProtocol {
    private BleResendManager resendManager = null;


    // Empty until setVin is called; proto2byte uses whatever vin is set at the moment it runs.
    private String vin = "";

    @Override
    public BleResendManager getResendManager() {
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol protocol) {
                }
            };
        }

        // Applied on every call, not only at creation, so the count is reset to zero each time the
        // manager is fetched.
        resendManager.setMaxResendCount(0);
        return resendManager;
    }

    @Override
    public void byte2proto(byte[] data, int len, String callback) {

    }

    @Override
    public byte[] proto2byte() {

        byte[] cmd = new byte[0];

        // There is no try/catch here, so exceptions from the helper propagate to the caller.
        TAResult taResult = DKTAHelper.getInstance().requestAuthWithSERootCert((getVin()));

        if (taResult.isSuccess()) {
            cmd = (byte[]) taResult.getResData();
        } else {
            LogUtils.e(this, taResult.toString());
        }

        return cmd;
    }

    private String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
