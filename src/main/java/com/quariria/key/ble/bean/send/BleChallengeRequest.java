/*
 * Builds the 16-byte reply to a challenge: a 6-byte header holding the answered serial code and
 * message id, then a 10-byte body carrying the RPA response byte, a message counter and a one-byte
 * check. The four setters fill the fields both parts read, so they must be called before
 * proto2byte.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.business.protocol.annotation.ProtocolSpec;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.ByteTools;

@ProtocolSpec(commands = {
        @Command(id = 0x7f)
})
public class BleChallengeRequest extends BleBaseRequest {
    // Written into the first two header bytes by ByteTools.putShort.
    public short answerSerialCode;// 答复序列号
    public byte answerMsgId;      // 答复请求的msgId
    public byte rpaResponse;      // rpa认证数据

    public byte msgCounter;       // 消息计数器

    /**
     * 协议数据头部分
     */
    private byte[] getDataHeader() {
        // Layout: bytes 0-1 serial code, byte 2 message id, bytes 3-5 zero; copying from a fresh
        // zeroed array keeps those three bytes zero.
        byte[] data = new byte[6];

        int index = 0;
        ByteTools.putShort(data, answerSerialCode, index);
        index += 2;//2
        data[index++] = answerMsgId;//1
        byte[] dataVin = new byte[3];
        System.arraycopy(dataVin, 0, data, index, 3);
        return data;
    }

    /**
     * 协议数据body部分
     */
    private byte[] getDataBody() {
        // Layout: 0xa1, 0x08, rpaResponse, five zero bytes, msgCounter, then the check at index 9.
        byte[] data = new byte[10];

        int index = 0;
        data[index++] = (byte) 0xa1;//1
        data[index++] = 0x08;//1
        data[index++] = rpaResponse;//1
        byte[] dataVin = new byte[5];
        System.arraycopy(dataVin, 0, data, index, 5);
        index += 5;//5
        data[index++] = msgCounter;//1
        int checkValue = 0;
        // The check covers indices 2 to 8, that is the RPA byte, the five zeros and the counter,
        // and is the low byte of their sum inverted. Example: rpaResponse 0x05 and msgCounter 0x03
        // sum to 8, and 0x08 ^ 0xff gives 0xF7. Signed byte values give the same low byte as
        // unsigned ones, since only the lower eight bits are kept.
        for (int i = 2; i <= 8; i++) {
            checkValue += data[i];
        }
        byte check = (byte) checkValue;
        check = (byte) (check ^ 0xff);
        data[index++] = check;//1
        return data;
    }

    public void setAnswerSerialCode(short answerSerialCode) {
        this.answerSerialCode = answerSerialCode;
    }

    public void setAnswerMsgId(byte answerMsgId) {
        this.answerMsgId = answerMsgId;
    }

    public void setRpaResponse(byte rpaResponse) {
        this.rpaResponse = rpaResponse;
    }

    public void setMsgCounter(byte msgCounter) {
        this.msgCounter = msgCounter;
    }

    @Override
    public byte[] proto2byte() {
        byte[] header = getDataHeader();
        byte[] body = getDataBody();

        // Header first, body second; the result is always 16 bytes.
        byte[] data = new byte[header.length + body.length];
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(body, 0, data, header.length, body.length);

        LogUtils.i(this, "要发送的挑战码数据为：" + ByteTools.hexBytes2String(data));
        return data;
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) throws BleBizException {

    }
}
