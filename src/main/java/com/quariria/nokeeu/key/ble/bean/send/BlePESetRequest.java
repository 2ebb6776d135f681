/*
 * Builds the encrypted PE on/off command under protocol 0x20, expecting BleBaseCipherResponse.
 * setOpen picks a one-byte plaintext, 0x01 or 0x00. proto2byte encrypts that byte for the vin with
 * DKTAHelper.packageCmd and passes the result through withUri.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleBaseCipherResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;

/**
 * PE 设置请求.
 **/
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = (byte) 0x20)},
        protocolClass = BleBaseCipherResponse.class
)
public class BlePESetRequest extends BleBaseRequest {

    // Null until setVin is called.
    private String vin;
    private boolean isOpen = false;

    @Override
    public byte[] proto2byte() {
        // The base result is discarded.
        super.proto2byte();

        byte[] plainCmd = new byte[]{(byte) (isOpen ? 0x01 : 0x00)};

        TAResult taResult = DKTAHelper.getInstance().packageCmd(vin, plainCmd);

        byte[] cipher = new byte[0];
        // If packaging fails, withUri is still called, with an empty array.
        if (taResult.isSuccess()) {
            cipher = (byte[]) taResult.getResData();
        }

        return withUri(cipher);
    }

    @Override
    public void byte2proto(byte[] value, int len, String callback) throws BleBizException {

    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
