/*
 * Turns a vehicle-control reply into three bytes, action, result and reason, which callers read
 * through getters. byte2proto takes the bytes after the two that follow protoIdx and passes them
 * to parseBodyData. parseBodyData maps error frames straight to a result. Otherwise it strips a
 * leading byte (except for uri 0x0004), decrypts through DKTAHelper.parseCmd with the vin, and
 * reads the plaintext in parseResult. Each failure path ends in parseErrorResult, which sets
 * result 0x03 and puts the code in reason; failures found here use 0xee.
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
 * 车辆控制指令的响应
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = -112)})
public class BleVehicleControlResponse extends BleBaseResponse {
    private static final String TAG = "BleVehicleControlResponse";

    // Starts empty rather than null so parseErrorResult can test its length even when no plaintext
    // was ever stored.
    private byte[] data = new byte[0];
    private byte action = 0;   //动作报文
    private byte result = 0;   //结果
    private byte reason = 0;    //无效原因

    /**
     * 检查是否 0xE0 或 0xE1 的错误
     *
     * @param businessData businessData
     * @return boolean
     */
    private boolean isProtocolError(byte[] businessData) {
        // Uri 0x0004 frames are never treated as 0xE0/0xE1 errors; their first byte is payload,
        // which parseBodyData also keeps.
        if (isCompatCommand()) {
            return false;
        }
        int code = Byte.toUnsignedInt(businessData[0]);
        return code == 0xE0 || code == 0xE1;
    }

    private void parseBodyData(byte[] businessData, String vin) {
        if (isTopLevelError(businessData)) {
            // For a top-level error frame the third byte becomes the reason code.
            parseErrorResult(businessData[2]);
            return;
        }

        if (isProtocolError(businessData)) {
            parseErrorResult(businessData[0]);
            return;
        }

        // Example: uri other than 0x0004 and body {0x05, a, b, c}: 0x05 is neither 0xE0 nor 0xE1,
        // so {a, b, c} goes to parseCmd; with uri 0x0004 all four bytes go.
        byte[] protocolData = businessData;

        if (!isCompatCommand()) {
            // 非兼容指令需移除首字节
            protocolData = new byte[businessData.length - 1];
            System.arraycopy(businessData, 1, protocolData, 0, businessData.length - 1);
        }

        TAResult result = DKTAHelper.getInstance().parseCmd(vin, protocolData);
        LogUtils.i(TAG, "parse result = " + result.toString());

        if (result.isSuccess()) {
            setData((byte[]) result.getResData());
            parseResult();
        } else {
            LogUtils.e(TAG, "data:" + TAG + " err : " + ByteTools.hexBytes2String(protocolData));
            // 0xee marks a decryption failure, the same reason used for an empty body and for
            // short plaintext.
            parseErrorResult((byte) 0xee);
        }
    }

    /**
     * 将错误码转换为业务结果
     *
     * @param code code
     */
    private void parseErrorResult(byte code) {
        LogUtils.d(TAG, "parseErrorResult");
        // Reports the first byte of any stored plaintext as the action, or 0 when data is empty.
        setAction((getData().length != 0) ? getData()[0] : 0);
        setResult((byte) 0x03);
        setReason(code);
    }

    /**
     * 将车端返回数据转换为业务可以识别的结果
     */
    private void parseResult() {
        // The plaintext needs at least six bytes even though only the first three are read;
        // shorter data becomes error 0xee.
        if (getData().length < 6) {
            parseErrorResult((byte) 0xee);
            return;
        }
        //设置后续的业务用
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    @Override
    public void byte2proto(byte[] protoData, int protoIdx, String vin) throws BleBizException {
        super.byte2proto(protoData, protoIdx, vin);
        // The body starts two bytes after protoIdx; e.g. length 10 and protoIdx 3 give num 5,
        // copied from indices 5 to 9.
        int num = protoData.length - (protoIdx + 2);
        if (num > 0) {
            int i = 0;
            byte[] bytes = new byte[num];
            for (int index = protoIdx + 2; index < protoData.length; index++) {
                bytes[i++] = protoData[index];
            }

            parseBodyData(bytes, vin);
        } else {
            LogUtils.e(TAG, "CtrlVehicleProto onReceivePack data is Empty");
            parseErrorResult((byte) 0xee);
        }
    }

    /**
     * uri 为 0x0004 的指令需要做兼容处理
     *
     * @return boolean
     */
    private boolean isCompatCommand() {
        return uri == 0x0004;
    }

    public byte getAction() {
        return action;
    }

    public byte[] getData() {
        return data;
    }

    public byte getReason() {
        return reason;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    public void setResult(byte result) {
        this.result = result;
    }
}
