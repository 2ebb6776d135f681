/*
 * Encrypts caller bytes for a vehicle and sends them under protocol 0x07 at index 1, with
 * BleCustomCiphertextResponse as the reply type. proto2byte passes the vin and the data to
 * DKTAHelper.packageCmd and returns its result. Failures and exceptions are logged and yield an
 * empty array, so a zero-length body signals that packaging did not succeed.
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
 * 发送7号密文协议.
 */
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 0x07, index = 1)
        },
        protocolClass = BleCustomCiphertextResponse.class
)
public class BleInnerCustomCiphertextRequest extends BleBaseRequest {

    private String vin;
    private byte[] data;

    /**
     * 设置车辆的vin码和待加密的数据.
     *
     * @param vin  车辆的vin码
     * @param data 待加密的数据
     */
    public BleInnerCustomCiphertextRequest(String vin, byte[] data) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public void byte2proto(byte[] data, int len, String callback) {

    }

    @Override
    public byte[] proto2byte() {
        // A null payload becomes {0x00} before encryption, and the field keeps that value for
        // later calls.
        if (data == null) {
            data = new byte[]{0x00};
        }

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
