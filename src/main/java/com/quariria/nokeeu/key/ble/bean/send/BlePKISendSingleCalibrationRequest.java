/*
 * Builds the encrypted single-calibration frame: a fixed type byte 84, a length byte of 3, and the
 * first three bytes of calParam, encrypted with pkiEncrypt under the VIN. setParam supplies both
 * inputs; vin stays null until it is called. Resends are disabled through getResendManager.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKISendSingleCalibrationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {
        @ProtocolOption(value = 4),
        @ProtocolOption(index = 1, value = 6)
}
        , protocolClass = BlePKISendSingleCalibrationResponse.class)
public class BlePKISendSingleCalibrationRequest extends BleBaseRequest implements IResendProtocol {
    private String vin;
    // The default holds 10 zero bytes, so without setParam the frame carries three zeros.
    private byte[] calParam = new byte[10];

    private BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        if (null == resendManager) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol protocol) {

                }
            };
        }
        // Reset to 0 on every call, so this request is sent once and never resent.
        resendManager.setMaxResendCount(0);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        // Only three data bytes fit after the header. Bytes of calParam beyond the first 3 are not
        // copied into the frame.
        byte[] bytes = new byte[5];
        // The type byte is the constant 84 and is not looked up by GATT version.
        bytes[0] = 84;
        bytes[1] = 0x03;
        // An array shorter than 3 leaves the remaining data bytes as zero; for example, {5} gives
        // data {5, 0, 0}.
        System.arraycopy(calParam, 0, bytes, 2, Math.min(calParam.length, 3));

        LogUtils.i(this, "BlePKISendSingleCalibrationRequest " + ByteTools.hexBytes2String(bytes));

        byte[] send = new byte[0];

        // A failed encryption returns an empty array instead of the plaintext frame.
        TAResult taResult = DKTAHelper.getInstance().pkiEncrypt(vin, bytes);
        if (taResult.isSuccess()) {
            send = (byte[]) taResult.getResData();
        }

        return send;
    }

    // Stores both references as given; a null calParam fails later in proto2byte when its length
    // is read.
    public void setParam(String vin, byte[] calParam) {
        this.vin = vin;
        this.calParam = calParam;
    }

    private String getVin() {
        return vin;
    }

    @Override
    public void byte2proto(byte[] bytes, int len, String vin) {
    }
}
