/*
 * Checks a random-verification reply by length only. After the base parse, fewer than six bytes
 * from offset raise BleBizException 302; for example, length 8 with offset 3 gives 5 and fails.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;

@BleProtocol(
   uris = {@ProtocolUri(commandId = -112)}
)
public class VerifyRandomResponse extends BleBaseResponse {
   public int result = 0;

   public void byte2proto(byte[] bytes, int offset, String vin) throws BleBizException {
      super.byte2proto(bytes, offset, vin);
      if (bytes.length - offset < 6) {
         throw new BleBizException(302);
      }
   }

   public byte[] proto2byte() {
      return super.proto2byte();
   }
}
