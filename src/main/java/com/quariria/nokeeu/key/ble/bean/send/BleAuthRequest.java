/*
 * Produces the identity-authentication payload for a vehicle and supports resending. proto2byte
 * asks DKTAHelper.packageIdentityAuth for the set vin and returns its bytes. When that call fails,
 * it logs a stack trace and returns an empty array. getResendManager supplies one lazily created
 * manager per request.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BleAuthResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.DKString;

@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 2),
        },
        protocolClass = BleAuthResponse.class)
public class BleAuthRequest extends BleBaseRequest implements IResendProtocol {

    // Defaults to empty so that getVin and toString work before setVin is called.
    private String vin = "";
    private BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // The manager is created on the first call and reused afterwards, so repeated resends
        // share it; its receiveProto does nothing.
        if (null != this.resendManager) {
            return this.resendManager;
        } else {
            this.resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol proto) {

                }
            };
            return this.resendManager;
        }
    }

    @Override
    public byte[] proto2byte() {
        byte[] result = new byte[0];

        // 通过TA服务获取加密数据
        TAResult taResult = DKTAHelper.getInstance().packageIdentityAuth(getVin());
        if (taResult.isSuccess()) {
            result = (byte[]) taResult.getResData();
        } else {
            LogUtils.e(this, new Exception());
        }

        return result;
    }

    private String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void byte2proto(byte[] bytes, int length, String channelId) {

    }

    @NonNull
    @Override
    public String toString() {
        // The vin passes through DKString.captchaString before it appears in the text.
        return "BleAuthRequest: vin = " + DKString.captchaString(getVin());
    }
}
