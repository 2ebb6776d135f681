/*
 * Holds one vehicle message to send: the sn, a byte uri, payload bytes, a message type, a security
 * level and a timeout. isValid checks only sn and uri, so the type, level, timeout and payload may
 * all stay at their defaults.
 */
package com.quariria.nokeeu.key.xplan.bean;

import android.text.TextUtils;

import com.quariria.nokeeu.key.xplan.tool.DByteTool;

public class XVehicleTransmission {

    private int messageType;
    private int securityLevel;
    private String sn;
    private long timeoutMillisecond;
    private byte[] uri;
    /**
     * Starts as an empty array while uri starts null, so a fresh instance reports length 0 but
     * fails isValid until both sn and uri are set.
     */
    private byte[] data = new byte[0];

    public XVehicleTransmission() {
    }

    public int getDataLength() {
        if (DByteTool.isEmpty(this.data)) {
            return 0;
        }
        return this.data.length;
    }

    /**
     * A null or empty sn, or an empty uri, makes the message invalid. The payload is not checked,
     * so a message with no data can pass.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(sn)) {
            return false;
        }

        return !DByteTool.isEmpty(uri);
    }

    public byte[] getData() {
        return this.data;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public int getSecurityLevel() {
        return this.securityLevel;
    }

    public String getSn() {
        return this.sn;
    }

    public long getTimeoutMillisecond() {
        return this.timeoutMillisecond;
    }

    public byte[] getUri() {
        return this.uri;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSecurityLevel(int securityLevel) {
        this.securityLevel = securityLevel;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTimeoutMillisecond(long timeoutMillisecond) {
        this.timeoutMillisecond = timeoutMillisecond;
    }

    public void setUri(byte[] uri) {
        this.uri = uri;
    }
}
