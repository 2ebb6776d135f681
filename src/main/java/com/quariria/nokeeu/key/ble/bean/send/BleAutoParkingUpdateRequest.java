/*
 * Builds the auto-parking update command, which carries caller-supplied raw data to a vehicle and
 * supports resending. packageData frames the data behind a configured command byte and a one-byte
 * length. proto2byte passes that frame to DKTAHelper.packageCmd for the vin and returns the
 * packaged bytes. A short command lookup or a failed packaging call both yield an empty array.
 * getResendManager returns one lazily built manager whose receiveProto is empty.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BleAutoParkingUpdateResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;

@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 4),
                @ProtocolOption(value = 6, index = 1)
        },
        protocolClass = BleAutoParkingUpdateResponse.class)
public class BleAutoParkingUpdateRequest extends BleBaseRequest implements IResendProtocol {

    private String vin = "";

    // Starts empty so that the length read in packageData works before setData is called.
    private byte[] data = new byte[0];
    private BleResendManager resendManager = null;

    private byte[] packageData() {
        byte[] result = new byte[0];
        int dataLen = getData().length;
        byte[] buffer = new byte[2 + dataLen];

        byte[] cmdBuffer = ByteTools.hexStringToBytes(SpecialCommand.getValue(1412, SDKConfigManager.getGattVersion()));
        // The lookup must decode to at least three bytes even though only the first is used;
        // otherwise no frame is built.
        if (cmdBuffer == null || cmdBuffer.length < 3) {
            return result;
        }
        buffer[0] = cmdBuffer[0];
        // The length byte holds only the data length, so data {0x01, 0x02} becomes [cmd, 0x02,
        // 0x01, 0x02].
        buffer[1] = (byte) dataLen;
        System.arraycopy(getData(), 0, buffer, 2, dataLen);
        return buffer;
    }

    @Override
    public BleResendManager getResendManager() {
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
        byte[] buffer = packageData();
        // An empty frame stops here, so packageCmd is never called without a command byte.
        if (buffer == null || buffer.length == 0) {
            return new byte[0];
        }
        // 通过TA服务获取加密数据
        TAResult taResult = DKTAHelper.getInstance().packageCmd(getVin(), buffer);
        byte[] result = new byte[0];
        if (taResult.isSuccess()) {
            result = (byte[]) taResult.getResData();
        }

        return result;
    }

    @Override
    public void byte2proto(byte[] bytes, int i, String s) {

    }


    public byte[] getData() {
        return data;
    }

    public String getVin() {
        return vin;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @NonNull
    @Override
    public String toString() {
        return "BleAutoParkingUpdateRequest: vin = " + DKString.captchaString(getVin())
                + " data = " + ByteTools.hexBytes2String(getData());
    }
}
