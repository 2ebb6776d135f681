/*
 * Sends byte arrays, reporting success as a boolean, and registers a data listener.
 */
package com.example.kydzremotegenerator.callback;

public interface BluetoothPlugin {

    public boolean sendData(byte[] data);

    public boolean sendSpecialData(byte[] data);

    void setBluetoothDataListener(BluetoothDataListener listener);
}
