/*
 * Describes one vehicle command, built through the nested Builder and encoded on demand by
 * getValue. The form depends on which field is positive, checked in this order. A numeric code
 * encodes as the bytes of the hex string CommandTool returns for it. A tag encodes as tag, length,
 * value. Raw data passes through unchanged. The private constructors set the forms that are not
 * chosen to -1, so getValue always takes the branch create selected.
 */
package com.quariria.nokeeu.key.business.bean;

import android.text.TextUtils;

import com.quariria.nokeeu.key.config.vehiclecommand.CommandTool;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 车辆命令
 */
public class QuaririaVehicleCommand {
    private int commandCode;
    private String name;
    private byte commandTag;
    private byte[] commandValue;
    private int timeout;
    private String vin;

    public byte getCommandTag() {
        // The tag reported here is the first encoded byte, not the commandTag field. For code
        // commands it is the first byte decoded from the hex string. It is 0 when the encoding is
        // null or empty.
        return (getValue() == null || getValue().length <= 0) ? (byte) 0 : getValue()[0];
    }

    public byte[] getValue() {
        // A positive code wins even if a tag or value was also set.
        if (commandCode > 0) {
            return ByteTools.hexStringToBytes(CommandTool.getValue(commandCode));
        } else if (commandTag > 0) {
            // A null or empty value is replaced in place with one zero byte, so a tag-only command
            // with tag 0x05 encodes as 05 01 00 on every call.
            if (commandValue == null || commandValue.length == 0) {
                commandValue = new byte[1];
                commandValue[0] = 0x00;
            }

            /// 重新创建一个byte 把 tag、长度与 value 合并起来
            byte[] commandNewTagValue = new byte[commandValue.length + 2];
            commandNewTagValue[0] = commandTag;
            // The length takes one byte. For example, tag 0x05 with value {0x01, 0x02} encodes as
            // 05 02 01 02.
            commandNewTagValue[1] = (byte) commandValue.length;
            System.arraycopy(commandValue, 0, commandNewTagValue, 2, commandValue.length);
            return commandNewTagValue;
        } else {
            // Raw data is returned as the stored array and may be null.
            return commandValue;
        }
    }

    private QuaririaVehicleCommand() {
        // commandCode stays 0 here, so neither code nor tag is positive and getValue returns
        // commandValue.
        commandTag = -1;
    }

    private QuaririaVehicleCommand(int code) {
        commandTag = -1;
        commandCode = code;
    }

    private QuaririaVehicleCommand(byte tag, byte[] value) {
        commandCode = -1;
        commandTag = tag;
        commandValue = value;
    }

    private QuaririaVehicleCommand(byte[] value) {
        commandTag = -1;
        commandCode = -1;
        commandValue = value;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private void setVin(String vin) {
        this.vin = vin;
    }

    public int getCommandCode() {
        return commandCode;
    }

    public String getName() {
        return name;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getVin() {
        return vin;
    }

    public boolean isValid() {
        // Needs a non-empty VIN and a non-empty encoding. getValue runs twice, so code commands
        // are decoded from hex twice.
        return !TextUtils.isEmpty(getVin()) && getValue() != null && getValue().length > 0;
    }

    /**
     * The builder of an {@link QuaririaVehicleCommand}
     */
    public static class Builder {
        private String name;
        private int timeout;
        private String vin;
        private int code;
        private byte[] data;
        /**
         * Starts at -1, so create builds a raw-data command unless initWithTag sets a positive
         * tag.
         */
        private byte tag = (byte) -1;

        /**
         * Uses the same order as getValue. A positive code ignores tag and data, a positive tag
         * uses data as its value, and otherwise data is sent raw.
         */
        public QuaririaVehicleCommand create() {
            QuaririaVehicleCommand command;
            if (code > 0) {
                command = new QuaririaVehicleCommand(code);
            } else if (tag > 0) {
                command = new QuaririaVehicleCommand(tag, data);
            } else {
                command = new QuaririaVehicleCommand(data);
            }
            command.setVin(vin);
            command.setName(name);
            command.setTimeout(timeout);
            return command;
        }

        public Builder initWithCode(int code) {
            this.code = code;
            // The timeout is looked up from the code. A setTimeout call made after this overrides
            // it, while one made before is overwritten.
            timeout = CommandTool.getTimeout(code);
            return this;
        }

        public Builder initWithData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder initWithTag(byte tag) {
            this.tag = tag;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setVin(String vin) {
            this.vin = vin;
            return this;
        }
    }
}
