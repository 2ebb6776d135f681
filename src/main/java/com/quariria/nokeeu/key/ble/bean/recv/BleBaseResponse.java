/*
 * Common base for BLE replies. It reads the two-byte uri and supplies neutral defaults for message
 * type, uri, result and success. It also offers checks for two special raw frames and a shared
 * error exit. Subclasses call super.byte2proto first and then parse the body that follows the uri.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.IBaseProtocol;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;

public abstract class BleBaseResponse implements IBaseProtocol {
    public static final int CODE_LENGTH = 1;
    /**
     * Two bytes: the uri at the start of every reply, which subclasses skip with offset + 2.
     */
    public static final int BODY_URI_LENGTH = CODE_LENGTH * 2;

    protected short uri = 0;

    /**
     * 检查是否是顶层错误码：长度为 6 字节，以 0003 开头、以 FFFFFF 结尾
     */
    public boolean isTopLevelError(byte[] array) {
        if (array.length != 6) {
            return false;
        }
        String dataStr = ByteTools.hexBytes2String(array);
        boolean isTlv = dataStr.startsWith("0003");
        boolean isError = dataStr.endsWith("FFFFFF");
        return isTlv && isError;
    }

    /**
     * 检查是否是使用未支持的 uri：两个字节且均为 0x01
     */
    public boolean isUnsupportedUri(byte[] array) {
        // A null array is reported as "not unsupported" rather than raising an error.
        if (array == null) {
            return false;
        }

        return array.length == 2 && array[0] == 0x01 && array[1] == 0x01;
    }

    @Override
    public void byte2proto(byte[] array, int offset, String token) throws BleBizException {
        // Only the total length is compared, not the length left after offset; a frame under 2
        // bytes fails with code 301, which differs from the 302 used for body errors.
        if (array.length < BODY_URI_LENGTH) {
            throw new BleBizException(301);
        }
        // ByteTools.getShort reads the uri starting at offset.
        this.uri = ByteTools.getShort(array, offset);
    }

    @Override
    public int getMessageType() {
        return 0;
    }

    @Override
    public byte[] getMessageUri() {
        return new byte[0];
    }

    /**
     * 应答的执行结果，由子类从应答报文中解析
     *
     * @return 默认返回 0
     */
    public byte getResult() {
        return 0;
    }

    /**
     * The reply classes here report their outcome through getResult; this default always answers
     * true.
     */
    public boolean isSuccess() {
        return true;
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Always throws, so nothing after a call to it on the same path runs; subclasses use it as the
     * single exit for malformed bodies.
     */
    public void onProtocolParseError(String message) throws BleBizException {
        LogUtils.e(this, "出现报文解析错误：" + message);
        throw new BleBizException(302);
    }
}
