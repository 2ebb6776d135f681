/*
 * Base for outgoing BLE requests: it resolves a two-byte message uri, withUri puts it in front of
 * a body, and withSignature appends a signature field. The uri comes from getMessageUri when a
 * subclass returns a non-empty array, and otherwise from the BleProtocol annotation's command id
 * for the current GATT version. It is assigned only when this class's proto2byte runs.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.business.protocol.ProtocolUriResolver;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.bean.SecureResult;
import com.quariria.key.tools.ByteTools;

public class BleBaseRequest implements IBaseProtocol {
   public static final byte DATA_SIGNATURE = 33;
   /**
    * Stays empty until proto2byte runs, so calling withUri earlier adds no prefix.
    */
   public byte[] uri = new byte[0];

   private void generateUri() {
      byte[] messageUri = this.getMessageUri();
      if (messageUri != null && messageUri.length > 0) {
         this.uri = messageUri;
      } else {
         BleProtocol protocol = (BleProtocol)this.getClass().getAnnotation(BleProtocol.class);
         // On this path the first uri byte is always 0 and the second is the resolved command id.
         this.uri = new byte[]{0, ProtocolUriResolver.resolveCommandId(protocol, SDKConfigManager.getGattVersion())};
      }
   }

   public void byte2proto(byte[] bytes, int offset, String vin) throws BleBizException {
   }

   public int getMessageType() {
      return 0;
   }

   public byte[] getMessageUri() {
      return new byte[0];
   }

   public byte[] proto2byte() {
      this.generateUri();
      return new byte[0];
   }

   public byte[] withSignature(String vin, byte[] data) {
      SecureInitHelper.getInstance();
      SecureResult result = SecureInitHelper.sign(vin, data);
      byte[] signature = new byte[0];
      byte[] signatureField = new byte[0];
      if (result.isSuccess()) {
         signature = (byte[])result.getData();
      } else {
         LogUtils.e("BleBaseRequest", "生成签名数据时出错");
      }

      // With a 64-byte signature the field is 66 bytes: 65, then the tag 33, then the signature.
      // If signing fails or returns nothing, the data comes back with no field appended.
      if (signature.length > 0) {
         // length byte counts the tag byte plus the signature
         signatureField = new byte[signature.length + 2];
         signatureField[0] = (byte)(signature.length + 1);
         signatureField[1] = (byte)33;
         System.arraycopy(signature, 0, signatureField, 2, signature.length);
      }

      byte[] merged = new byte[data.length + signatureField.length];
      System.arraycopy(data, 0, merged, 0, data.length);
      System.arraycopy(signatureField, 0, merged, data.length, signatureField.length);
      return merged;
   }

   public byte[] withUri(byte[] data) {
      // The pdu is the uri followed by the body, and it is logged in hex.
      byte[] pdu = new byte[this.uri.length + data.length];
      System.arraycopy(this.uri, 0, pdu, 0, this.uri.length);
      System.arraycopy(data, 0, pdu, this.uri.length, data.length);
      StringBuilder builder = new StringBuilder("pdu = ");
      builder.append(ByteTools.hexBytes2String(pdu));
      LogUtils.d("BleBaseRequest", builder.toString());
      return pdu;
   }
}
