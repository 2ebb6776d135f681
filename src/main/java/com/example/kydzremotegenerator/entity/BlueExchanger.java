package com.example.kydzremotegenerator.entity;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;

/**
 * Data channel between the generator managers and the key: sends data and control commands, and
 * hands received data to the listener set by the manager.
 */
public abstract class BlueExchanger {
    public abstract void sendData(byte[] data);

    public abstract void sendSpecialControlCommand(byte[] data);

    public abstract void setBluExchangerListener(BlueDataExchangerListener listener);
}
