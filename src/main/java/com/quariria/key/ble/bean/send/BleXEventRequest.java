/*
 * Holds a vehicle transmission's sn, uri and data as an unencrypted event request. The constructor
 * rejects invalid transmissions, and proto2byte frames the raw data behind the uri with withUri.
 * It reports message type 1, and BleXCommandRequest extends it to encrypt the payload.
 */
package com.quariria.key.ble.bean.send;

import com.google.gson.Gson;
import com.quariria.key.ble.bean.recv.BleXCommandResponse;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.xplan.bean.XVehicleTransmission;

@BleMessage(response = BleXCommandResponse.class)
public class BleXEventRequest extends BleBaseRequest {

  public byte[] commandUri;
  public byte[] commandData;
  public String vin;

  public BleXEventRequest(XVehicleTransmission transmission) {
    // Throws before any field is set, so every constructed request comes from a transmission whose
    // isValid returned true.
    if(!transmission.isValid()){
      throw new IllegalArgumentException("指令传参不合法");
    }
    vin = transmission.getSn();
    commandUri = transmission.getUri();
    commandData = transmission.getData();
  }

  @Override
  public byte[] getMessageUri() {
    return commandUri;
  }

  @Override
  public byte[] proto2byte() {
    super.proto2byte();
    return withUri(commandData);
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }

  @Override
  public void byte2proto(byte[] value, int type, String capabilities) {
  }

  @Override
  public int getMessageType() {
    return 1;
  }

}
