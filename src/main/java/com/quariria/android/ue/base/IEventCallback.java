/*
 * Receives a UE event as a type code, an id and three numeric values.
 */
package com.quariria.android.ue.base;

public interface IEventCallback {
    void eventCallback(int eventtype, String eventid, int data1, int data2, float data3);
}
