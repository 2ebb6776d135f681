/*
 * Turns a vehicle transmission into a command request that carries a timeout. The constructor
 * validates the transmission and takes its fields through BleXEventRequest, then copies the
 * transmission's timeout. proto2byte encrypts the command data for the vin with SecureInitHelper,
 * logs the plain and encrypted hex, and frames the encrypted bytes behind the uri with withUri. It
 * differs from the event request in three ways: it encrypts, it carries a timeout, and it reports
 * message type 0 instead of 1.
 */
package com.quariria.key.ble.bean.send;

import com.google.gson.Gson;
import com.quariria.key.ble.bean.ITimeoutProtocol;
import com.quariria.key.ble.bean.recv.BleXCommandResponse;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.EncryptResult;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.xplan.bean.XVehicleTransmission;

@BleMessage(response = BleXCommandResponse.class)
public class BleXCommandRequest extends BleXEventRequest implements
    ITimeoutProtocol {

  /**
   * Stays zero until the constructor copies the transmission's timeout into it.
   */
  public long timeoutMillisecond = 0;

  public BleXCommandRequest(XVehicleTransmission transmission) {
    super(transmission);
    setTimeoutMillisecond(transmission.getTimeoutMillisecond());
  }

  @Override
  public byte[] getMessageUri() {
    return commandUri;
  }

  @Override
  public long getTimeoutMillisecond() {
    return timeoutMillisecond;
  }

  @Override
  public byte[] proto2byte() {
    // Runs the parent encoding chain first and drops its plain framed result in favour of the
    // encrypted one built below.
    super.proto2byte();

    byte[] cloneData = commandData;

    // init is called before every encryption, not once per request object.
    SecureInitHelper.init();
    EncryptResult ec = SecureInitHelper.encrypt(vin, cloneData);
    // If encryption fails, secret stays zero-length and withUri frames an empty payload rather
    // than the plain data.
    byte[] secret = new byte[0];
    if (ec.isSuccess()) {
      secret = (byte[]) ec.getData();
    }
    LogUtils.d(BleXCommandRequest.class,
        "command package： plain：" + ByteTools.hexBytes2String(cloneData) + " secret：" + ByteTools
            .hexBytes2String(secret));

    return withUri(secret);
  }

  public BleXCommandRequest setTimeoutMillisecond(long timeoutMillisecond) {
    this.timeoutMillisecond = timeoutMillisecond;
    return this;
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
    // Type 0 marks a command; BleXEventRequest reports 1.
    return 0;
  }

}
