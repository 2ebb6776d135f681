/*
 * Holds the raw bytes of a plaintext vehicle reply. Parsing copies everything from the offset to
 * the end into data, reading goes through ByteTools.cloneBytes, and encoding yields an empty
 * array.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.tools.ByteTools;

@BleProtocol(
   uris = {@ProtocolUri(commandId = -48)}
)
public class BleVehicleUDPPlaintextResponse extends BleBaseResponse {
   public byte[] data = null;

   public void byte2proto(byte[] bytes, int offset, String vin) {
      // A null array, or an offset at or past the end, leaves data null. Length 8 with offset 3
      // copies 5 bytes.
      if (bytes != null && bytes.length > offset) {
         this.data = new byte[bytes.length - offset];
         System.arraycopy(bytes, offset, this.data, 0, this.data.length);
      }

   }

   public byte[] getData() {
      return ByteTools.cloneBytes(this.data);
   }

   public byte[] proto2byte() {
      return new byte[0];
   }
}
