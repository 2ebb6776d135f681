/*
 * Wraps an XVehicleTransmission as an event request. The constructor rejects invalid input and
 * keeps the serial number, URI and payload. proto2byte sends the raw payload through withUri under
 * message type 1, and BleXCommandRequest reuses these protected fields.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleXCommandResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;

@ProtocolSpec(
        protocolClass = BleXCommandResponse.class
)
public class BleXEventRequest extends BleBaseRequest {

    protected String vin;
    protected byte[] commandUri;
    protected byte[] commandData;

    public BleXEventRequest(XVehicleTransmission commandData) {
        // Fails early with IllegalArgumentException, so every instance holds values from a
        // transmission that passed isValid.
        if (!commandData.isValid()) {
            throw new IllegalArgumentException("指令传参不合法");
        }
        this.vin = commandData.getSn();
        this.commandUri = commandData.getUri();
        this.commandData = commandData.getData();
    }

    @Override
    public byte[] proto2byte() {
        super.proto2byte();
        return withUri(commandData);
    }

    @Override
    public void byte2proto(byte[] data, int offset, String key) {

    }

    @Override
    public int getMessageType() {
        return 1;
    }

    @Override
    public byte[] getMessageUri() {
        return commandUri;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
