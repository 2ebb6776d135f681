/*
 * Builds one step of the single-module calibration command on protocols 4 and 6. proto2byte maps
 * the step from setCalibrateStep to a configured command ID, reads that command's hex value for
 * the current GATT version, and has DKTAHelper package it for the VIN. byte2proto reads nothing
 * back.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleSingleCalibrationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * <P>描述：下发单模块标定指令请求帧</p>
 */
@ProtocolSpec(protocols = {
        @ProtocolOption(4),
        @ProtocolOption(value = 6, index = 1)
}, protocolClass = BleSingleCalibrationResponse.class)
public class BleSingleCalibrationRequest extends BleBaseRequest {

    //region 属性

    /**
     * 标定步骤
     */
    private int calibrateStep;
    /**
     * VIN
     */
    private String vin = "";

    //endregion

    /**
     * 组装帧数据
     *
     * @return 帧数据
     */
    @Override
    public byte[] proto2byte() {

        int commandId;

        // Steps 1, 2 and 3 map to IDs 1408, 1409 and 1410. Any other step, including the default 0
        // when setCalibrateStep was never called, falls through to ID 1.
        switch (getCalibrateStep()) {
            case 1:
                commandId = 1408;
                break;
            case 2:
                commandId = 1409;
                break;
            case 3:
                commandId = 1410;
                break;
            default:
                commandId = 1;
        }

        // All the bytes converted from the hex string form the command. A missing or empty entry
        // returns an empty frame without calling packageCmd.
        byte[] bytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(commandId, SDKConfigManager.getGattVersion()));
        if (null == bytes || bytes.length == 0) {
            return new byte[0];
        }
        //组装帧数据
        TAResult result = DKTAHelper.getInstance().packageCmd(getVin(), bytes);

        byte[] payload = new byte[0];
        // If packaging fails, the payload stays empty, so callers get an empty frame instead of an
        // exception.
        if (result.isSuccess()) {
            payload = (byte[]) result.getResData();
        }

        return payload;
    }

    /**
     * 协议解析，对象解包
     */
    @Override
    public void byte2proto(byte[] data, int code, String sn) {
        //do nothing
    }


    //region 构造方法
    public BleSingleCalibrationRequest() {

    }
    //endregion


    //region get set 方法

    /**
     * 获取VIN
     *
     * @return VIN
     */
    private String getVin() {
        return vin;
    }

    /**
     * 设置VIN
     *
     * @param vin vin
     */
    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * 获取标定步骤
     *
     * @return step
     */
    private int getCalibrateStep() {
        return calibrateStep;
    }

    /**
     * 设置标定步骤
     *
     * @param calibrateStep calibrateStep
     */
    public void setCalibrateStep(int calibrateStep) {
        this.calibrateStep = calibrateStep;
    }
    //endregion
}
