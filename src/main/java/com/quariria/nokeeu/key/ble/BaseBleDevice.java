/*
 * Empty abstract base that lets BLE device types inherit the write callback type.
 */
package com.quariria.nokeeu.key.ble;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.WriteCallback;

@SuppressWarnings("unused")
public abstract class BaseBleDevice extends WriteCallback {
}
