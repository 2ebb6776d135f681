/*
 * Sends auto-parking update bytes to a vehicle in encrypted form. proto2byte wraps data in a
 * record headed by the first byte of special command 1412 for the current GATT version and a
 * length byte, then encrypts it with the vin; any failure yields an empty array. The command id is
 * 4, or 6 under GATT version 1, and the class lazily supplies a resend manager that ignores what
 * it receives.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BleAutoParkingUpdateResponse;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.bean.SecureResult;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.DKString;

@BleProtocol(
   uris = {@ProtocolUri(commandId = 4), @ProtocolUri(commandId = 6, gattVersion = 1)},
   response = BleAutoParkingUpdateResponse.class
)
public class BleAutoParkingUpdateRequest extends BleBaseRequest implements IResendProtocol {
   public String vin;
   public byte[] data;
   public BleResendManager resendManager;

   public BleAutoParkingUpdateRequest() {
      this.vin = "";
      this.data = new byte[0];
      this.resendManager = null;
   }

   private byte[] packageData() {
      byte[] empty = new byte[0];
      // With 4 data bytes the record is 6 bytes long and byte 1 holds 4.
      int length = this.getData().length;
      byte[] bytes = new byte[length + 2];
      byte[] command = ByteTools.hexStringToBytes(SpecialCommand.getValue(1412, SDKConfigManager.getGattVersion()));
      if (command != null) {
         // The command must decode to at least three bytes even though only the first is used.
         // Otherwise the empty record makes proto2byte skip encryption.
         if (command.length < 3) {
            return empty;
         } else {
            bytes[0] = command[0];
            bytes[1] = (byte)length;
            System.arraycopy(this.getData(), 0, bytes, 2, length);
            return bytes;
         }
      } else {
         return empty;
      }
   }

   public void byte2proto(byte[] bytes, int offset, String vin) {
   }

   public byte[] getData() {
      return this.data;
   }

   // Built on the first call and reused afterwards; its receiveProto ignores every protocol.
   public BleResendManager getResendManager() {
      BleResendManager manager = this.resendManager;
      if (manager != null) {
         return manager;
      } else {
         this.resendManager = new BleResendManager() {
            public void receiveProto(BleWholeProtocol protocol) {
            }
         };
         return this.resendManager;
      }
   }

   public String getVin() {
      return this.vin;
   }

   public byte[] proto2byte() {
      byte[] plain = this.packageData();
      // An empty data array still gives a two-byte record, so only a rejected command reaches the
      // empty branch.
      if (plain != null && plain.length != 0) {
         SecureInitHelper.getInstance();
         SecureResult result = SecureInitHelper.encryptCommand(this.getVin(), plain);
         byte[] cipher = new byte[0];
         if (result.isSuccess()) {
            cipher = (byte[])result.getData();
         }

         return cipher;
      } else {
         return new byte[0];
      }
   }

   // The array is stored as given, so later changes to it show up in the next proto2byte.
   public void setData(byte[] data) {
      this.data = data;
   }

   public void setVin(String vin) {
      this.vin = vin;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("BleAutoParkingUpdateRequest: vin = ");
      builder.append(DKString.captchaString(this.getVin()));
      builder.append(" data = ");
      builder.append(ByteTools.hexBytes2String(this.getData()));
      return builder.toString();
   }
}
