/*
 * Carries the outcome of a vehicle command. Its vin, code, tag and value come from a
 * QuaririaVehicleCommand, and its result and reason bytes start at 0xff until they are set. init
 * builds a separate response rather than filling this one, and getResult and getReason widen the
 * stored bytes through ByteTools.byteToInt.
 */
package com.quariria.key.business.bean;

import com.quariria.key.tools.ByteTools;

public class QuaririaVehicleCommandResponse {

  public String vin;
  public int commandCode;
  public byte commandTag = (byte) 0xff;
  public byte result = (byte) 0xff;
  public byte reason = (byte) 0xff;
  public byte[] commandValue;

  public int getCommandCode() {
    return commandCode;
  }

  public byte getCommandTag() {
    return commandTag;
  }

  public byte[] getCommandValue() {
    return commandValue;
  }

  public int getReason() {
    return ByteTools.byteToInt(reason);
  }

  public int getResult() {
    return ByteTools.byteToInt(result);
  }

  public String getVin() {
    return vin;
  }

  /**
   * Returns a fresh object and leaves this instance untouched; a null command yields one with only
   * the default fields.
   */
  public QuaririaVehicleCommandResponse init(QuaririaVehicleCommand command){
    QuaririaVehicleCommandResponse response = new QuaririaVehicleCommandResponse();
    if(null == command){
      return response;
    }
    response.vin = command.getVin();
    response.commandCode = command.getCommandCode();
    response.commandTag = command.getCommandTag();

    // Drops the first two bytes of the command value: a 5-byte value gives a 3-byte commandValue.
    // A value shorter than two bytes makes the array size negative and throws
    // NegativeArraySizeException.
    byte[] data = new byte[command.getValue().length - 2];
    System.arraycopy(command.getValue(), 2, data, 0, data.length);
    response.commandValue = data;
    return response;
  }

  public QuaririaVehicleCommandResponse setReason(byte reason) {
    this.reason = reason;
    return this;
  }

  public QuaririaVehicleCommandResponse setResult(byte result) {
    this.result = result;
    return this;
  }

  public QuaririaVehicleCommandResponse setValue(byte[] commandValue) {
    this.commandValue = commandValue;
    return this;
  }

}
