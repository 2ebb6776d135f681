/*
 * Decodes a vehicle command reply. After the base parse, the bytes past offset plus two form the
 * payload. The payload is kept as it is when it is a top-level error or an unsupported-uri reply;
 * otherwise it is decrypted through SecureInitHelper.parseVehicleCommand with the vin. An empty
 * payload raises BleBizException 301 and failed decryption raises 302, so data changes only on a
 * path that returns normally.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.bean.SecureResult;
import com.quariria.key.tools.ByteTools;

@BleProtocol(
   uris = {@ProtocolUri(commandId = -112)}
)
public class BleXCommandResponse extends BleBaseResponse {
   public static final String TAG = "BleXCommandResponse";
   // Starts as an empty array so getData returns non-null before any parse. getData and setData
   // hand over the array itself.
   public byte[] data;

   public BleXCommandResponse() {
      this.data = new byte[0];
   }

   public void byte2proto(byte[] bytes, int offset, String vin) throws BleBizException {
      super.byte2proto(bytes, offset, vin);
      // The two bytes after offset are skipped. Length 10 with offset 3 leaves a 5-byte payload
      // starting at index 5, while length 5 with offset 3 gives 0 and throws.
      int payloadLength = bytes.length - (offset + 2);
      if (payloadLength <= 0) {
         LogUtils.e("BleXCommandResponse", "onReceivePack data is Empty");
         throw new BleBizException(301);
      } else {
         int payloadStart = offset + 2;
         byte[] payload = new byte[bytes.length - payloadStart];
         System.arraycopy(bytes, payloadStart, payload, 0, payload.length);
         // Error and unsupported-uri replies skip decryption, so callers find the raw payload in
         // data.
         if (this.isTopLevelError(payload)) {
            this.data = payload;
         } else if (this.isUnsupportedUri(payload)) {
            this.data = payload;
         } else {
            StringBuilder parseLog = new StringBuilder("to parse data = ");
            parseLog.append(ByteTools.hexBytes2String(payload));
            LogUtils.i("BleXCommandResponse", parseLog.toString());
            SecureInitHelper.getInstance();
            SecureResult result = SecureInitHelper.parseVehicleCommand(vin, payload);
            if (!result.isSuccess()) {
               StringBuilder errorLog = new StringBuilder("parse err : ");
               errorLog.append(ByteTools.hexBytes2String(payload));
               LogUtils.e("BleXCommandResponse", errorLog.toString());
               StringBuilder errorMessage = new StringBuilder("parse vehicle command error : ");
               errorMessage.append(result.getError());
               throw new BleBizException(302, errorMessage.toString());
            } else {
               // Only a successful result replaces data, and it does so with the decrypted bytes.
               this.data = (byte[])result.getData();
               StringBuilder resultLog = new StringBuilder("parse result : ");
               resultLog.append(ByteTools.hexBytes2String(this.data));
               LogUtils.i("BleXCommandResponse", resultLog.toString());
            }
         }
      }
   }

   public byte[] getData() {
      return this.data;
   }

   public void setData(byte[] data) {
      this.data = data;
   }
}
