/*
 * Carries the outcome of one vehicle command. init copies the VIN, code, tag and the value bytes
 * after the two-byte header from a command. The result, reason and returned data are then set
 * through chained setters. Result and reason are stored as raw bytes, starting at -1, and widened
 * by ByteTools.byteToInt when read.
 */
package com.quariria.nokeeu.key.business.bean;

import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 车辆执行命令时返回执行结果的响应包
 */
public class QuaririaVehicleCommandResponse {
    /**
     * 命令code
     */
    private int commandCode;
    /**
     * 命令tag
     */
    private byte commandTag = -1;
    /**
     * 命令执行结果，通过{@link #getResult()} 获取结果
     */
    private byte result = -1;
    /**
     * 命令执行结果为失败时具体原因，通过{@link #getReason()} 获取原因
     */
    private byte reason = -1;
    /**
     * 命令执行返回的数据
     */
    private byte[] commandValue;
    /**
     * 具体车辆的vin码
     */
    private String vin;

    /**
     * 通过车辆命令初始化车辆命令响应对象
     *
     * @param command 车辆命令对象
     * @return 返回车辆命令执行结果的响应对象
     */
    public QuaririaVehicleCommandResponse init(QuaririaVehicleCommand command) {
        // Returns a new object and leaves the receiver unchanged. A null command gives an instance
        // with only the default fields.
        QuaririaVehicleCommandResponse response = new QuaririaVehicleCommandResponse();
        if (command == null) return response;

        response.vin = command.getVin();
        response.commandCode = command.getCommandCode();
        response.commandTag = command.getCommandTag();

        // Assumes the tag-length-value layout and drops the first two bytes. For example, 05 02 01
        // 02 becomes {01, 02}. The encoding must be at least two bytes long. A shorter or null
        // encoding makes this step throw.
        int length = command.getValue().length - 2;
        byte[] value = new byte[length];
        System.arraycopy(command.getValue(), 2, value, 0, length);
        response.commandValue = value;
        return response;
    }

    public int getCommandCode() {
        return commandCode;
    }

    public byte getCommandTag() {
        return commandTag;
    }

    public byte[] getCommandValue() {
        return commandValue;
    }

    /**
     * 命令执行结果为失败时具体原因
     *
     * @return 命令执行结果失败的原因
     */
    public int getReason() {
        // Until setReason is called, this converts the initial -1.
        return ByteTools.byteToInt(reason);
    }

    /**
     * 命令执行结果
     *
     * @return 命令执行结果
     */
    public int getResult() {
        return ByteTools.byteToInt(result);
    }

    /**
     * 具体车辆的vin码
     * @return 车辆vin码
     */
    public String getVin() {
        return vin;
    }

    /**
     * 设置命令执行结果失败原因
     *
     * @param reason 命令执行失败的原因
     * @return 当前响应对象
     */
    public QuaririaVehicleCommandResponse setReason(byte reason) {
        this.reason = reason;
        return this;
    }

    /**
     * 设置命令执行的命令结果
     *
     * @param result 命令执行的命令结果
     * @return 当前响应对象
     */
    public QuaririaVehicleCommandResponse setResult(byte result) {
        this.result = result;
        return this;
    }

    /**
     * 设置车辆命令中执行后的数据
     *
     * @param commandValue 命令执行后的数据
     * @return 当前响应对象
     */
    public QuaririaVehicleCommandResponse setValue(byte[] commandValue) {
        this.commandValue = commandValue;
        return this;
    }
}
