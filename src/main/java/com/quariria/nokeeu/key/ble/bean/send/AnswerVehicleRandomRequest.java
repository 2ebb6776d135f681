/*
 * Builds a fixed nine-byte reply to the vehicle, and can only be created through its nested
 * Builder because the constructor is private. The Builder collects the serial code, message id and
 * result, and build copies them into a new request through private setters. proto2byte then writes
 * the serial code, one id byte and three zero bytes, followed by the constant pair 0x02 0x01 and
 * the result byte.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.VerifyRandomResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 2),
        },
        protocolClass = VerifyRandomResponse.class)
public class AnswerVehicleRandomRequest extends BleBaseRequest {
    private int answerMsgId;
    private short answerSerialCode;
    private byte result;

    private AnswerVehicleRandomRequest() {
    }

    @Override
    public void byte2proto(byte[] bytes, int length, String channelId) throws BleBizException {

    }

    @Override
    public byte[] proto2byte() {
        byte[] ret =new byte[9];
        ByteTools.putShort(ret,answerSerialCode,0);
        // Only the low eight bits of the int id survive the cast, so an id of 0x1A5 is written as
        // 0xA5.
        ret[2] = (byte)answerMsgId;
        System.arraycopy(new byte[]{0,0,0},0,ret,3,3);
        // Bytes 6 and 7 are constants that no field affects; the result byte fills the last index,
        // 8.
        ret[6] = 0x02;
        ret[7] = 0x01;
        ret[8] = result;
        return ret;
    }

    public static class Builder {
        private int answerMsgId;
        private short answerSerialCode;
        private byte result;

        public Builder() {
        }
        public AnswerVehicleRandomRequest build() {
            AnswerVehicleRandomRequest ble = new AnswerVehicleRandomRequest();
            ble.setAnswerSerialCode(answerSerialCode);
            ble.setAnswerMsgId(answerMsgId);
            ble.setResult(result);
            return ble;
        }

        public Builder setAnswerMsgId(int answerMsgId) {
            this.answerMsgId = answerMsgId;
            return this;
        }

        public Builder setAnswerSerialCode(short answerSerialCode) {
            this.answerSerialCode = answerSerialCode;
            return this;
        }

        public Builder setResult(byte result) {
            this.result = result;
            return this;
        }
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
}
