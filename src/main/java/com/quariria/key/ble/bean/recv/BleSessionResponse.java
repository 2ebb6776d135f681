/*
 * Handles the reply that sets up a session. After the base header parse, the body past the two
 * bytes after startIndex is passed with ktsuuid to SecureInitHelper.parseSession. Nothing from the
 * reply is stored here: success only logs, while a failed parse or an empty body is reported
 * through onProtocolParseError. proto2byte encodes nothing.
 */
package com.quariria.key.ble.bean.recv;

import com.google.gson.Gson;
import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CmdParseResult;
import com.quariria.key.tools.ByteTools;

@BleMessage(info = @BleHeader(id = (byte) 0x90))
public class BleSessionResponse extends BleBaseResponse {

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) throws BleBizException {
        super.byte2proto(bytes, startIndex, ktsuuid);
        // For example, startIndex 1 with a 4-byte packet gives startPos 3 and a 1-byte body.
        int startPos = startIndex + 2;
        int len = bytes.length - startPos;
        if (len > 0) {
            byte[] data = new byte[len];
            System.arraycopy(bytes, startPos, data, 0, len);
            //解密
            SecureInitHelper.init();
            // Only isSuccess is read from the result; its payload is not used here.
            CmdParseResult cmdParseResult = SecureInitHelper.parseSession(ktsuuid, data);
            LogUtils.i(this, "parseSessionAuth:"+cmdParseResult.isSuccess());
            if (cmdParseResult.isSuccess()) {
                LogUtils.i(this, "parseSessionAuth parse success");
            } else {
                // The undecoded body is logged in hex before the error is raised, so a failed
                // handshake can be inspected.
                LogUtils.e(this, "parseSessionAuth err : " + ByteTools.hexBytes2String(data));
                //解密失败直接返回到回调
                onProtocolParseError("会话建立失败！");
            }
        } else { // 解析结果错误
            LogUtils.e(this, "onReceivePack data is Empty");
            onProtocolParseError("会话建立失败，数据为空");
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}
