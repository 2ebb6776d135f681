/*
 * Builds the connection-authorization request for command 0x02 by asking
 * SecureInitHelper.encryptConnectAuth for the encrypted payload of the stored VIN. On success the
 * encrypted bytes are logged as hex. On error the failure result is logged and an empty array is
 * returned. Resends are capped at zero through its lazily made manager.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIConnectAuthResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * 连接授权
 */
@BleRequestSpec(
        commands = {
                @BleCommandId(code = 0x02)
        },
        response = BlePKIConnectAuthResponse.class
)
public class BlePKIConnectAuthRequest extends BleBaseRequest implements IResendProtocol {

    // Empty by default, so unless setVin runs first, encryption is requested for an empty VIN.
    public String vin = "";

    private String getVin() {
        return vin;
    }

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // Each call overwrites the maximum resend count with 0, even on the reused manager.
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
        byte[] data = new byte[0];
        SecureInitHelper.init();
        SecureResult encryptResult = SecureInitHelper.encryptConnectAuth(getVin());
        if (encryptResult.isSuccess()) {
            data = (byte[]) encryptResult.getData();

            LogUtils.d(BlePKIConnectAuthRequest.class, "requestAuth:" + ByteTools.hexBytes2String(data));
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
