/*
 * Validates an X-command reply and stores its decrypted payload in data, throwing BleBizException
 * on every failure. byte2proto checks three things in order. First it looks for a top-level error
 * frame. Next, for uris 0xEE, 0xD2, 0x40, 0xD3 and 0xD4, it reads a one-byte error code right
 * after the two bytes following the uri index. Last, it requires a non-empty payload. Payloads
 * that isUnsupportedUri flags are stored raw; others go through DKTAHelper.parseCmd.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 返回 X-command 指令
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = -112)})
public class BleXCommandResponse extends BleBaseResponse {
    private static final String TAG = "BleXCommandResponse";

    private byte[] data = new byte[0];
    // The value 0, compared against the unsigned error byte; any other byte fails the reply.
    private byte ErrorCodeSuccess = 0x00;

    /**
     * 获取业务数据段并检查是否为顶层错误
     *
     * @param protoData      原始数据
     * @param nextIndexOfUri uri的下一个索引
     * @return 业务错误码数据 或者 长度为0的数组
     */
    private byte[] checkTopLevelError(byte[] protoData, int nextIndexOfUri) {
        // Never returns null. A frame with no bytes past nextIndexOfUri + 2, or one that is not a
        // top-level error, yields an empty array.
        int len = protoData.length - (nextIndexOfUri + 2);
        if (len > 0) {
            byte[] businessData = new byte[len];
            System.arraycopy(protoData, (nextIndexOfUri + 2), businessData, 0, len);
            if (isTopLevelError(businessData)) {
                return businessData;
            }
        }
        return new byte[0];
    }

    /**
     * 获取响应错误码, 无数据时视为成功
     *
     * @param protoData      原始数据
     * @param nextIndexOfUri uri的下一个索引
     * @return 响应错误码
     */
    private byte getErrorCode(byte[] protoData, int nextIndexOfUri) {
        // A missing error byte counts as success here; the empty-payload check in byte2proto then
        // rejects the frame with code 301.
        if (protoData != null && protoData.length > (nextIndexOfUri + 2)) {
            return protoData[nextIndexOfUri + 2];
        }
        return ErrorCodeSuccess;
    }

    @Override
    public void byte2proto(byte[] protoData, int nextIndexOfUri, String vin) throws BleBizException {
        super.byte2proto(protoData, nextIndexOfUri, vin);

        byte[] businessErrorData = checkTopLevelError(protoData, nextIndexOfUri);

        //顶层错误报文直接转换为业务错误 单独处理
        if (businessErrorData != null && businessErrorData.length > 2) {
            byte errorCode = businessErrorData[2];
            throw new BleBizException(301,
                    "ble receive data, errorCode:" + ByteTools.hexByte2String(errorCode), errorCode);
        }

        //校验错误码
        if (hasErrorCode()) {
            byte errorCode = getErrorCode(protoData, nextIndexOfUri);
            if (Byte.toUnsignedInt(errorCode) != ErrorCodeSuccess) {
                LogUtils.e(TAG, "byte2proto errorCode:" + errorCode + "  protoData:" + ByteTools.hexBytes2String(protoData));
                throw new BleBizException(301,
                        "ble receive data, errorCode:" + ByteTools.hexByte2String(errorCode), errorCode);
            }
        }

        // Example: nextIndexOfUri 3, uri 0xD2 and length 10 put the error byte at index 5 and a
        // four-byte payload at indices 6 to 9; other uris start the payload at index 5.
        int protoIdx = calculateProtoIndex(nextIndexOfUri);
        int businessDataLen = protoData.length - protoIdx;
        if (businessDataLen <= 0) {
            LogUtils.e(TAG, "onReceivePack data is Empty");
            throw new BleBizException(301);
        }

        byte[] protocolData = new byte[businessDataLen];
        System.arraycopy(protoData, protoIdx, protocolData, 0, businessDataLen);

        // 不支持的 uri 不走 TA 解析
        if (isUnsupportedUri(protocolData)) {
            data = protocolData;
            return;
        }

        TAResult result = DKTAHelper.getInstance().parseCmd(vin, protocolData);
        // A failed decryption throws code 302 with the helper's description, and data keeps its
        // previous value.
        if (!result.isSuccess()) {
            LogUtils.e(TAG, "parse err : " + ByteTools.hexBytes2String(protocolData) + "  protoData:" + ByteTools.hexBytes2String(protoData));
            throw new BleBizException(302, "parse vehicle command error : " + result.getDescription());
        }

        data = (byte[]) result.getResData();
        LogUtils.i(TAG, "parse result : " + ByteTools.hexBytes2String(data));
    }

    /**
     * 计算业务数据开始索引
     *
     * @param nextIndexOfUri uri的下一个索引
     * @return 业务数据开始索引
     */
    private int calculateProtoIndex(int nextIndexOfUri) {
        int protoIdx = nextIndexOfUri + 2;
        if (hasErrorCode()) {
            protoIdx += 1;
        }
        return protoIdx;
    }

    /**
     * 判断是否有错误码字段
     *
     * @return boolean
     */
    private boolean hasErrorCode() {
        return this.uri == 0xEE || this.uri == 0xD2 || this.uri == 0x40
                || this.uri == 0xD3 || this.uri == 0xD4;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
