/*
 * Holds a list of serial numbers that starts empty. setSerialNumbers puts in the given list
 * object, which may be null, and returns the bean.
 */
package com.quariria.key.components.implementation.http.bean;

import java.util.ArrayList;

/**
 * serial number list.
 *
 */
public class SerialNumbersBean {
    public ArrayList<String> snList = new ArrayList<>();

    public SerialNumbersBean setSerialNumbers(ArrayList<String> snList) {
        this.snList = snList;
        return this;
    }
}
