/*
 * Produces the connection-authentication request for a VIN. proto2byte does not encrypt a locally
 * built payload. Instead it asks DKTAHelper.requestAuthWithCert for the complete outgoing bytes
 * and returns them. When the helper reports failure, the error is logged and an empty array is
 * returned. The VIN defaults to an empty string until setVin is called. The lazily created resend
 * manager is capped at zero resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKIConnectAuthResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = @ProtocolOption(value = 2),
        protocolClass = BlePKIConnectAuthResponse.class)
public class BlePKIConnectAuthRequest extends BleBaseRequest implements IResendProtocol {

    private String vin = "";
    private BleResendManager mBleResendManager = null;

    @Override
    public byte[] proto2byte() {
        byte[] data = new byte[0];

        // The whole outgoing payload comes from the helper, so nothing in this class shapes its
        // layout.
        TAResult taResult = DKTAHelper.getInstance().requestAuthWithCert(getVin());
        if (taResult.isSuccess()) {
            data = (byte[]) taResult.getResData();
            // Logged only on success, as hex.
            LogUtils.d(BlePKIConnectAuthRequest.class, "requestAuth:" + ByteTools.hexBytes2String(data));
        } else {
            LogUtils.e(this, taResult.toString());
        }

        return data;

    }

    private String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void byte2proto(byte[] data, int length, String ivStr) {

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
