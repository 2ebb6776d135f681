/*
 * Holds one serial number for a request body; setSerialNumber returns the bean so calls can be
 * chained.
 */
package com.quariria.key.components.implementation.http.bean;

/**
 * SerialNumberBean
 *
 */
public class SerialNumberBean {
    public String serialNumber;

    public SerialNumberBean setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }
}
