/*
 * Encodes a fixed nine-byte answer to a vehicle random challenge, and the annotation says its
 * reply is parsed as VerifyRandomResponse. Instances come only from the nested Builder, because
 * the constructor and setters are private; build copies the builder's three values into a new
 * request. Parsing does nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.VerifyRandomResponse;
import com.quariria.key.business.protocol.annotation.BleProtocol;
import com.quariria.key.business.protocol.annotation.ProtocolUri;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.tools.ByteTools;

@BleProtocol(
   uris = {@ProtocolUri(commandId = 2)},
   response = VerifyRandomResponse.class
)
public class AnswerVehicleRandomRequest extends BleBaseRequest {
   public int answerMsgId;
   public short answerSerialCode;
   public byte result;

   private AnswerVehicleRandomRequest() {
   }

   private void setAnswerMsgId(int answerMsgId) {
      this.answerMsgId = answerMsgId;
   }

   private void setAnswerSerialCode(short answerSerialCode) {
      this.answerSerialCode = answerSerialCode;
   }

   private void setResult(byte result) {
      this.result = result;
   }

   public void byte2proto(byte[] bytes, int offset, String vin) throws BleBizException {
   }

   public byte[] proto2byte() {
      // These constant bytes fill positions 3 to 5 of every frame.
      byte[] fixedPart = new byte[]{-5, 0, 0};
      // serial code (2) | message id (1) | fixed bytes (3) | 2 | 1 | result
      byte[] bytes = new byte[9];
      // ByteTools.putShort decides the byte order of the serial code in bytes 0 and 1.
      ByteTools.putShort(bytes, this.answerSerialCode, 0);
      // Only the low 8 bits of the id are sent, so 258 becomes 2.
      bytes[2] = (byte)this.answerMsgId;
      System.arraycopy(fixedPart, 0, bytes, 3, 3);
      bytes[6] = 2;
      bytes[7] = 1;
      bytes[8] = this.result;
      return bytes;
   }

   // Fields stay zero when their setter is not called, and each setter returns the builder for
   // chaining.
   public static class Builder {
      public int answerMsgId;
      public short answerSerialCode;
      public byte result;

      public AnswerVehicleRandomRequest build() {
         AnswerVehicleRandomRequest request = new AnswerVehicleRandomRequest();
         request.setAnswerSerialCode(this.answerSerialCode);
         request.setAnswerMsgId(this.answerMsgId);
         request.setResult(this.result);
         return request;
      }

      public AnswerVehicleRandomRequest.Builder setAnswerMsgId(int answerMsgId) {
         this.answerMsgId = answerMsgId;
         return this;
      }

      public AnswerVehicleRandomRequest.Builder setAnswerSerialCode(short answerSerialCode) {
         this.answerSerialCode = answerSerialCode;
         return this;
      }

      public AnswerVehicleRandomRequest.Builder setResult(byte result) {
         this.result = result;
         return this;
      }
   }
}
