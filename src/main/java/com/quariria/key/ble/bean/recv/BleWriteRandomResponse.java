/*
 * Parses a write-random reply through the base parser and then only logs the payload size. No
 * payload is stored, and toString serializes the object with Gson.
 */
package com.quariria.key.ble.bean.recv;

import com.google.gson.Gson;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;

@BleProtocol(
   uris = {@ProtocolUri(commandId = -112)}
)
public class BleWriteRandomResponse extends BleBaseResponse {
   public void byte2proto(byte[] bytes, int offset, String vin) throws BleBizException {
      super.byte2proto(bytes, offset, vin);
      StringBuilder builder = new StringBuilder("BleWriteRandomResponse : dataLen : ");
      // The logged size excludes the two bytes after offset: length 10 with offset 3 logs 5.
      builder.append(bytes.length - (offset + 2));
      LogUtils.i(this, builder.toString());
   }

   public String toString() {
      return (new Gson()).toJson(this);
   }
}
