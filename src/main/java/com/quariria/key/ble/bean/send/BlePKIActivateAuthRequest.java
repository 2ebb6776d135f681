/*
 * Produces the activation-authorization request for command 0xC0. Its whole payload comes from
 * SecureInitHelper.encryptActivateAuth for the stored VIN, and nothing else is added to the frame.
 * It implements IResendProtocol, but its manager is capped at zero resends.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIActivateAuthResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;

/**
 * 激活授权
 */
@BleRequestSpec(
        commands = {
                @BleCommandId(
                        code = (byte) 0xC0
                )
        },
        response = BlePKIActivateAuthResponse.class
)
public class BlePKIActivateAuthRequest extends BleBaseRequest implements IResendProtocol {

    // Defaults to an empty string, so an unset request asks the helper to encrypt for "" rather
    // than for null.
    public String vin = "";

    private String getVin() {
        return vin;
    }

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // Created once and reused. Every call, the first included, sets the maximum resend count
        // back to 0 and overrides any value a caller set on the manager.
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol bleWholeProtocol) {

                }
            };

        }
        resendManager.setMaxResendCount(0);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        // Returned unchanged, and therefore empty, when encryption fails, after the failure result
        // is logged.
        byte[] data = new byte[0];
        SecureInitHelper.init();
        SecureResult encryptResult = SecureInitHelper.encryptActivateAuth(getVin());
        if (encryptResult.isSuccess()) {
            data = (byte[]) encryptResult.getData();
        } else {
            LogUtils.e(this, encryptResult.toString());
        }
        return data;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) {

    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
