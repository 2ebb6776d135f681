/*
 * Builds the frame 0x40 request whose outgoing payload is the data buffer. getData and setData
 * pass the buffer through ByteTools.cloneBytes, but proto2byte returns the field itself, and
 * incoming bytes are ignored.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleWriteRandomResponse;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.business.protocol.annotation.Frame;
import com.quariria.key.tools.ByteTools;

//0x40
@BleMessage(frame = @Frame(value = 0x40),
    response = BleWriteRandomResponse.class)
public class BleWriteRandomRequest extends BleBaseRequest {

  public byte[] data;

  public BleWriteRandomRequest() {
    // The buffer starts as four zero bytes, so proto2byte sends four bytes when setData is never
    // called.
    this.data = new byte[4];
  }

  public byte[] getData() {
    return ByteTools.cloneBytes(data);
  }

  @Override
  public void byte2proto(byte[] value, int type, String capabilities) {
  }

  @Override
  public byte[] proto2byte() {
    byte[] secret = data;
    return secret;
  }

  public void setData(byte[] data) {
    this.data = ByteTools.cloneBytes(data);
  }

}
