/*
 * Builds the encrypted sync of an approved key list for one vehicle. The plain record is the first
 * byte of special command 1411 for the current GATT version, then a length byte, then the sign
 * value decoded from hex. proto2byte encrypts this record with the vin and logs both plaintext and
 * ciphertext.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.key.ble.bean.recv.BleApprovedKeySyncResponse;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.components.implementation.http.response.bean.ApprovedKeyList;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.bean.SecureResult;
import com.quariria.key.tools.ByteTools;

@BleProtocol(
   uris = {@ProtocolUri(commandId = 6)},
   response = BleApprovedKeySyncResponse.class
)
public class BleApprovedKeySyncRequest extends BleBaseRequest {
   public ApprovedKeyList keyList;
   public String vin;

   // A null or empty vin throws IllegalArgumentException, so every instance carries a non-empty
   // vin for encryption.
   public BleApprovedKeySyncRequest(String vin) {
      if (TextUtils.isEmpty(vin)) {
         throw new IllegalArgumentException("传参不合法");
      } else {
         this.vin = vin;
      }
   }

   private byte[] packageData() {
      ApprovedKeyList keyList = this.keyList;
      // Without a key list the plain record is empty, yet proto2byte still passes it to
      // encryptCommand.
      if (keyList == null) {
         return new byte[0];
      } else {
         byte[] signValue = ByteTools.hexStringToBytes(keyList.getSignValue());
         short signLength = (short)signValue.length;
         // A 64-byte sign value gives a 66-byte record with 64 in byte 1.
         byte[] bytes = new byte[signLength + 2];
         bytes[0] = ByteTools.hexStringToBytes(SpecialCommand.getValue(1411, SDKConfigManager.getGattVersion()))[0];
         bytes[1] = (byte)signLength;
         System.arraycopy(signValue, 0, bytes, 2, signLength);
         return bytes;
      }
   }

   public void byte2proto(byte[] bytes, int offset, String vin) {
   }

   public byte[] proto2byte() {
      byte[] plain = this.packageData();
      SecureInitHelper.getInstance();
      SecureResult result = SecureInitHelper.encryptCommand(this.vin, plain);
      byte[] cipher = new byte[0];
      // When encryption fails, the empty cipher is both logged and returned.
      if (result.isSuccess()) {
         cipher = (byte[])result.getData();
      }

      StringBuilder builder = new StringBuilder("批准钥匙列表同步指令组装：\n明文：");
      builder.append(ByteTools.hexBytes2String(plain));
      builder.append("\n密文：");
      builder.append(ByteTools.hexBytes2String(cipher));
      LogUtils.d(BleApprovedKeySyncRequest.class, builder.toString());
      return cipher;
   }

   // keyList must be set before proto2byte to get a non-empty record.
   public void setKeyList(ApprovedKeyList keyList) {
      this.keyList = keyList;
   }

   public String toString() {
      return (new Gson()).toJson(this);
   }
}
