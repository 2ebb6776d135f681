package com.example.kydzremotegenerator.entity;

import com.example.kydzremotegenerator.callback.BluetoothDataListener;

/**
 * A BlueExchanger that is fed by a BluetoothPlugin: connection events are ignored, received data
 * is handled by the subclass.
 */
public abstract class SimpleBlueExchanger extends BlueExchanger implements BluetoothDataListener {
    @Override
    public void OnConnecting() {
    }

    @Override
    public void OnConnected() {
    }

    @Override
    public void OnDisConnecting() {
    }

    @Override
    public void OnDisConnected() {
    }

    @Override
    public void OnMtuChange() {
    }
}
