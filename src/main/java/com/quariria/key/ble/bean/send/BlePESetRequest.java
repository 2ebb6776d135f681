/*
 * Sends command 0x20 with one flag byte, 0x01 when isOpen is set and 0x00 otherwise. The byte is
 * encrypted with encryptData for the VIN and then passed through withUri. Callers set vin and the
 * flag through the setters before proto2byte runs.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleBaseCipherResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;

@BleRequestSpec(
        commands = {
                @BleCommandId(code = 0x20)
        },
        response = BleBaseCipherResponse.class
)
public class BlePESetRequest extends BleBaseRequest {

    public boolean isOpen = false;

    public String vin;

    @Override
    public byte[] proto2byte() {
        super.proto2byte();
        // Stays empty when encryption fails, so withUri then receives an empty payload.
        byte[] data = new byte[0];
        SecureInitHelper.init();
        byte[] temp = new byte[1];
        temp[0] = (byte) (isOpen ? 0x01 : 0x00);
        SecureResult encryptResult = SecureInitHelper.encryptData(vin, temp);
        if (encryptResult.isSuccess()) {
            data = (byte[]) encryptResult.getData();
        }
        return withUri(data);
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) throws BleBizException {

    }
}
