/*
 * Builds the encrypted payload for the 0xE1 custom request, whose reply type is
 * BleCustomCiphertextResponse. The constructor stores a vehicle vin and the caller's bytes.
 * proto2byte hands both to DKTAHelper.packageCmd and returns the result bytes as the frame body.
 * byte2proto does nothing.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleCustomCiphertextResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 发送自定义密文数据包.
 */
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = (byte) 0xE1, index = 1)},
        protocolClass = BleCustomCiphertextResponse.class
)
public class BleCustomCiphertextRequest extends BleBaseRequest {

    // Plain bytes to encrypt; proto2byte replaces a null value with a single 0x00 byte, and the
    // field keeps that value.
    private byte[] data;

    private String vin;

    /**
     * 需要设置需要加密的数据包和需要加密的车辆.
     *
     * @param vin  车辆vin码
     * @param data 需要加密的数据包
     */
    public BleCustomCiphertextRequest(String vin, byte[] data) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(data);
    }

    /**
     * byte to protocol.
     *
     * @param data     protocol
     * @param len      len
     * @param callback callback
     */
    @Override
    public void byte2proto(byte[] data, int len, String callback) {

    }

    /**
     * protocol to byte.
     *
     * @return byte[]
     */
    @Override
    public byte[] proto2byte() {
        if (data == null) {
            data = new byte[]{0x00};
        }

        // Stays empty when packaging reports failure or throws, so the caller gets a zero-length
        // array instead of an exception; both paths log the cause.
        byte[] cipher = new byte[0];
        try {
            TAResult taResult = DKTAHelper.getInstance().packageCmd(vin, data);
            if (taResult.isSuccess()) {
                cipher = (byte[]) taResult.getResData();
            } else {
                LogUtils.e(this, "package custom data failed " + taResult.toString());
            }
        } catch (Exception e) {
            LogUtils.e(this, "package custom data error " + e.toString());
        }

        return cipher;
    }
}
