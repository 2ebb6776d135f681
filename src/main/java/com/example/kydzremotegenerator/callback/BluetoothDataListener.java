/*
 * Receives link events: connecting, connected, disconnecting, disconnected, MTU changes, and
 * incoming bytes with a length.
 */
package com.example.kydzremotegenerator.callback;

public interface BluetoothDataListener {

    void OnConnecting();
    void OnConnected();
    void OnDisConnecting();
    void OnDisConnected();
    void OnMtuChange();

    void OnBluetoothDataReceived(byte[] data, int len);

}
