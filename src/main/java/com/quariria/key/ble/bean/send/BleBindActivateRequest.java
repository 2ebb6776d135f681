/*
 * Builds the encrypted bind-activation command that carries a phone number. proto2byte picks the
 * record layout by GATT version, logs the plain record and encrypts it with the vin; it returns an
 * empty array when encryption fails. The phone is always written as 11 UTF-8 bytes, and the
 * command id is 4, or 6 under GATT version 1.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import com.quariria.key.ble.bean.recv.BleBindActivateResponse;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.bean.SecureResult;
import com.quariria.key.tools.ByteTools;

@BleProtocol(
   uris = {@ProtocolUri(commandId = 4), @ProtocolUri(commandId = 6, gattVersion = 1)},
   response = BleBindActivateResponse.class
)
public class BleBindActivateRequest extends BleBaseRequest {
   public String phone;
   public String vin;

   public BleBindActivateRequest() {
      this.phone = "";
      this.vin = "";
   }

   private byte[] getPhoneBytes() {
      // Always 11 bytes: a longer phone is cut to 11 and a shorter one is padded with zeros, so 7
      // bytes leave 4 trailing zeros. An empty phone or an encoding error gives all zeros.
      byte[] bytes = new byte[11];
      if (TextUtils.isEmpty(this.getPhone())) {
         return bytes;
      } else {
         try {
            byte[] phoneBytes = this.getPhone().getBytes("utf-8");
            System.arraycopy(phoneBytes, 0, bytes, 0, phoneBytes.length > 11 ? 11 : phoneBytes.length);
         } catch (Exception e) {
            StringBuilder builder = new StringBuilder("封装手机号出错,");
            builder.append(e.getMessage());
            LogUtils.e(BleBindActivateRequest.class, builder.toString());
         }

         return bytes;
      }
   }

   private byte[] packageData() {
      // Layout: the first command byte, then length 12 (the third command byte plus 11 phone
      // bytes), then the third command byte, then the phone.
      byte[] bytes = new byte[14];
      byte[] command = ByteTools.hexStringToBytes(SpecialCommand.getValue(1355, SDKConfigManager.getGattVersion()));
      // A command that decodes to nothing yields an empty record, which is still passed to
      // encryption.
      if (command != null && command.length != 0) {
         bytes[0] = command[0];
         bytes[1] = 12;
         bytes[2] = command[2];
         System.arraycopy(this.getPhoneBytes(), 0, bytes, 3, 11);
         return bytes;
      } else {
         return new byte[0];
      }
   }

   private byte[] packageDataV1() {
      // The version 1 layout drops the extra command byte, so the length byte is 11 and the record
      // is 13 bytes.
      byte[] bytes = new byte[13];
      byte[] command = ByteTools.hexStringToBytes(SpecialCommand.getValue(1355, SDKConfigManager.getGattVersion()));
      if (command != null && command.length != 0) {
         bytes[0] = command[0];
         bytes[1] = 11;
         System.arraycopy(this.getPhoneBytes(), 0, bytes, 2, 11);
         return bytes;
      } else {
         return new byte[0];
      }
   }

   public void byte2proto(byte[] bytes, int offset, String vin) {
   }

   public String getPhone() {
      return this.phone;
   }

   public String getVin() {
      return this.vin;
   }

   public byte[] proto2byte() {
      byte[] bytes;
      // GATT version 1 uses the shorter layout, and every other version uses the 14-byte one.
      if (SDKConfigManager.getGattVersion() == 1) {
         bytes = this.packageDataV1();
      } else {
         bytes = this.packageData();
      }

      StringBuilder builder = new StringBuilder("激活绑定车辆:");
      builder.append(ByteTools.hexBytes2String(bytes));
      LogUtils.i(BleBindActivateRequest.class, builder.toString());
      SecureInitHelper.getInstance();
      SecureResult result = SecureInitHelper.encryptCommand(this.getVin(), bytes);
      if (result.isSuccess()) {
         bytes = (byte[])result.getData();
      } else {
         bytes = new byte[0];
      }

      return bytes;
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   public void setVin(String vin) {
      this.vin = vin;
   }
}
