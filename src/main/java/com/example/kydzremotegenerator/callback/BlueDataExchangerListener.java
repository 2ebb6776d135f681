/*
 * Delivers raw bytes from a BlueExchanger; RemoteGeneratorManager forwards them to DealSingalData.
 */
package com.example.kydzremotegenerator.callback;

public interface BlueDataExchangerListener {
    void onDataReceiver(byte[] data);
}
