/*
 * Builds an encrypted body for BleMultiRandomResponse, with no protocol options declared.
 * proto2byte wraps data in a two-byte header, 0x11 followed by the data length, then encrypts the
 * result for the vin through DKTAHelper.packageCmd. It returns an empty array on failure.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleMultiRandomResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;

/**
 * 发送多次随机数请求.
 */
@Deprecated
@ProtocolSpec(protocolClass = BleMultiRandomResponse.class)
public class BleMultiRandomRequest extends BleBaseRequest {

    private String vin;
    /**
     * Assigned only in proto2byte, so it is null until then and the body is built from {0x00}.
     */
    private byte[] data;

    /**
     * 只需要设置车辆的vin码即可.
     *
     * @param vin 车辆的vin码
     */
    public BleMultiRandomRequest(String vin) {
        this.vin = vin;
    }

    @Override
    public void byte2proto(byte[] value, int len, String callback) {

    }

    /**
     * protocol to byte.
     */
    @Override
    public byte[] proto2byte() {
        if (data == null) {
            data = new byte[]{0x00};
        }

        // With data {0x00}, pdLength is 3 and plainCmd is {0x11, 0x01, 0x00}. The length byte
        // keeps only the low eight bits.
        int pdLength = 2 + data.length;
        byte[] plainCmd = new byte[pdLength];

        plainCmd[0] = 0x11;
        plainCmd[1] = (byte) data.length;

        System.arraycopy(data, 0, plainCmd, 2, data.length);

        byte[] cipher = new byte[0];
        TAResult taResult = DKTAHelper.getInstance().packageCmd(vin, plainCmd);
        if (taResult.isSuccess()) {
            cipher = (byte[]) taResult.getResData();
        }

        return cipher;
    }
}
