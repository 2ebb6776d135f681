/*
 * Builds a sixteen-byte challenge message that answers a prior message, without any TA packaging.
 * proto2byte joins a six-byte header to a ten-byte body, then logs the hex. The header holds the
 * original serial code, the original message id and three reserved zeros. The body holds a fixed
 * command byte, a count byte, the rpa response, five zero bytes, the message counter and a
 * checksum. The four setters should be called first, since any unset field goes out as zero.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 发送挑战码请求 *
 */

@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 0x7F)
        })
public class BleChallengeRequest extends BleBaseRequest {
    private short answerSerialCode;
    private byte answerMsgId;
    private byte rpaResponse;
    private byte  msgCounter;

    /**
     * 数据体(msgCounter) - 10 byte
     */
    private byte[] getDataBody() {
        // 挑战码数据为 - 数据体(msgCounter) - 10 byte
        byte[] dataBody = new byte[10];
        int index = 0;

        // 参数一 - 指令码
        dataBody[index] = (byte) 0xA1;
        index += 1;

        // 参数二 - 后续总字节数
        dataBody[index] = 0x08;
        index += 1;

        // 参数三 - rpaResponse
        dataBody[index] = rpaResponse;
        index += 1;

        // 参数四 5byte
        byte[] temp = new byte[5];
        System.arraycopy(temp, 0, dataBody, index, temp.length);
        index += 5;

        // 参数五 - msgCounter
        dataBody[index] = msgCounter;

        // 参数六 - 校验码从参数三到参数五进行累加运算后，按位取反
        byte check = 0x00;
        // The sum runs over indices 2 to 8, covering rpaResponse, the five zeros and msgCounter,
        // and wraps within a byte. With rpaResponse 0x01 and msgCounter 0x02 the sum is 0x03, and
        // XOR with 0xFF makes the checksum 0xFC.
        for (int i = 2; i <= 8; i++) {
            check += dataBody[i];
        }

        check = (byte) (check ^ 0xFF);

        // index is 8 here, so the checksum lands at the last body index, 9.
        dataBody[index + 1] = check;

        return dataBody;
    }

    /**
     * 数据头 - 6 byte
     */
    private byte[] getDataHeader() {
        // 挑战码数据为 - 6 byte
        byte[] dataHeader = new byte[6];
        int index = 0;

        // 参数一 - 原消息序列号
        ByteTools.putShort(dataHeader, answerSerialCode, index);
        index += 2;

        // 参数二 - 原消息UriHead
        dataHeader[index] = answerMsgId;

        index += 1;

        // 参数三 - 保留位 - 3 byte
        System.arraycopy(new byte[]{0, 0, 0}, 0, dataHeader, index, 3);

        return dataHeader;
    }

    @Override
    public byte[] proto2byte() {
        // byte 数据组装 Header + Body
        byte[] dataHeader = getDataHeader();
        byte[] dataBody = getDataBody();
        byte[] data = new byte[dataHeader.length + dataBody.length];
        System.arraycopy(dataHeader, 0, data, 0, dataHeader.length);
        System.arraycopy(dataBody, 0, data, dataHeader.length, dataBody.length);

        LogUtils.i(this, "要发送的挑战码数据为：" + ByteTools.hexBytes2String(data));

        return data;
    }

    @Override
    public void byte2proto(byte[] bytes, int length, String channelId) throws BleBizException {

    }

    public void setAnswerMsgId(byte answerMsgId) {
        this.answerMsgId = answerMsgId;
    }

    public void setAnswerSerialCode(short answerSerialCode) {
        this.answerSerialCode = answerSerialCode;
    }

    public void setMsgCounter(byte msgCounter) {
        this.msgCounter = msgCounter;
    }

    public void setRpaResponse(byte rpaResponse) {
        this.rpaResponse = rpaResponse;
    }


}
