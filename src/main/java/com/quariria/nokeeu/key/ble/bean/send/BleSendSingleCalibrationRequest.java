package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleSendSingleCalibrationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * <P>描述：单模块标定数据请求帧</p>
 */
@ProtocolSpec(protocols = {
        @ProtocolOption(4),
        @ProtocolOption(value = 6, index = 1)
}, protocolClass = BleSendSingleCalibrationResponse.class)
public class BleSendSingleCalibrationRequest extends BleBaseRequest {

    //region 属性
    private String vin;
    private byte[] calParam = new byte[10];
    //endregion


    //region 重写方法
    @Override
    public void byte2proto(byte[] data, int code, String sn) {
        //do nothing
    }

    @Override
    public byte[] proto2byte() {
        // Fixed five bytes: command 0x54, length 3, then three calibration bytes.
        byte[] cmd = new byte[5];

        // 0: 0x54
        // 1: 长度 0x03
        // 2-4: 标定数据
        cmd[0] = 84;
        cmd[1] = 0x03;

        // Only the first 3 bytes of the param are copied; a null param throws.
        // Shorter input leaves the remaining bytes zero.
        System.arraycopy(calParam, 0, cmd, 2, Math.min(calParam.length, 3));
        LogUtils.i(this, "BleSendSingleCalibrationRequest " + ByteTools.hexBytes2String(cmd));
        TAResult result = DKTAHelper.getInstance().packageCmd(getVin(), cmd);

        byte[] payload = new byte[0];
        if (result.isSuccess()) {
            payload = (byte[]) result.getResData();
        }

        return payload;
    }


    /**
     * 设置标定数据
     *
     * @param param 标定数据
     * @param vin   vin
     */
    public void setParam(String vin, byte[] param) {
        this.vin = vin;
        // Stored without copying, so later changes made by the caller show up in the next frame.
        calParam = param;
    }

    /**
     * VIN
     *
     * @return vin
     */
    private String getVin() {
        return vin;
    }

//endregion

}
