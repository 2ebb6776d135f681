/*
 * Holds one vehicle command exchange as a mutable bean: the target VIN, a command code, an
 * optional parameter, and the result and reason bytes. toString passes the VIN through
 * DKString.captchaString rather than printing it raw.
 */
package com.quariria.nokeeu.key.compat.stone.business.bean;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.tools.DKString;

public class VckCommandBean {
    private int command;
    private String vin;
    /**
     * Stays -1 until setParameter is called, so -1 reads as no parameter given; command has no
     * such marker and starts at 0.
     */
    private int parameter = -1;
    /**
     * Result and reason both start at 0x00 and change only through their setters.
     */
    private byte result = 0x00;
    private byte reason = 0X00;

    @Override
    @NonNull
    public String toString() {
        return "VckCommandBean{" +
                "vin=" + DKString.captchaString(vin) +
                ", command=" + command +
                ", parameter=" + parameter +
                ", reason=" + reason +
                ", result=" + result +
                '}';
    }

    public int getCommand() {
        return command;
    }

    public int getParameter() {
        return parameter;
    }

    public byte getReason() {
        return reason;
    }

    public byte getResult() {
        return result;
    }

    public String getVin() {
        return vin;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setParameter(int parameter) {
        this.parameter = parameter;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
