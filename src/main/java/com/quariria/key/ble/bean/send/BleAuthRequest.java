/*
 * Produces the authentication payload for a vehicle. proto2byte asks
 * SecureInitHelper.createAuthData for data tied to the vin and returns it without further
 * wrapping. As an IResendProtocol, the class lazily supplies a resend manager, and parsing does
 * nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BleAuthResponse;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.bean.SecureResult;
import com.quariria.key.tools.DKString;

@BleProtocol(
   uris = {@ProtocolUri(commandId = 2)},
   response = BleAuthResponse.class
)
public class BleAuthRequest extends BleBaseRequest implements IResendProtocol {
   public String vin;
   public BleResendManager resendManager;

   // vin starts empty and changes only through setVin.
   public BleAuthRequest() {
      this.vin = "";
      this.resendManager = null;
   }

   private String getVin() {
      return this.vin;
   }

   public void byte2proto(byte[] bytes, int offset, String vin) {
   }

   // Creates the manager on the first call and returns the same one afterwards; its receiveProto
   // ignores every protocol.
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

   public byte[] proto2byte() {
      byte[] bytes = new byte[0];
      SecureInitHelper.getInstance();
      SecureResult result = SecureInitHelper.createAuthData(this.getVin());
      if (result.isSuccess()) {
         bytes = (byte[])result.getData();
      } else {
         LogUtils.e(this, new Exception());
      }

      return bytes;
   }

   public void setVin(String vin) {
      this.vin = vin;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("BleAuthRequest: vin = ");
      // Passes the vin through DKString.captchaString rather than printing it directly.
      builder.append(DKString.captchaString(this.getVin()));
      return builder.toString();
   }
}
