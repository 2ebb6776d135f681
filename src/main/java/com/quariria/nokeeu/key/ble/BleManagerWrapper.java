/*
 * A lazily created singleton that forwards connect, addDevice, MTU, write and notify calls to the
 * shared BleManager. Each forwarding method first fetches that manager if it is not yet held.
 * write and startNotify take the service and characteristic UUIDs from SDK configuration, so
 * callers pass only the device, the payload and the callbacks.
 */
package com.quariria.nokeeu.key.ble;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.BleManager;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.GattCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.IndicateCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.MtuChangedCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.NotifyCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.WriteCallback;
import com.quariria.nokeeu.key.config.SDKConfigManager;

public class BleManagerWrapper {
  private static volatile BleManagerWrapper instance;

  /**
   * Stays null until the first forwarding call runs ensureManager.
   */
  private BleManager bleManager = null;

  private BleManagerWrapper() {
  }

  public static BleManagerWrapper getInstance() {
    if (instance == null) {
      synchronized (BleManagerWrapper.class) {
        if (instance == null) {
          instance = new BleManagerWrapper();
        }
      }
    }
    return instance;
  }

  public final void connect(BleDevice info, GattCallback bleGattCallback) {
    ensureManager();
    bleManager.connect(info, bleGattCallback);
  }

  public final void ensureManager() {
    if (bleManager != null) {
      return;
    }
    bleManager = BleManager.getInstance();
  }

  public final void addDevice(BleDevice bleInfo) {
    ensureManager();
    bleManager.addDevice(bleInfo);
  }

  public final void setMtu(BleDevice bleInfo, int mtuSize, MtuChangedCallback mtuCallback) {
    ensureManager();
    bleManager.setMtu(bleInfo, mtuSize, mtuCallback);
  }

  public final void write(BleDevice bleDevice, byte[] msg, WriteCallback cb) {
    ensureManager();
    // Writes go to the configured write characteristic under the configured service.
    bleManager.write(
        bleDevice,
        SDKConfigManager.getBleServiceUUID(),
        SDKConfigManager.getBleCharacteristicWriteUUID(),
        msg,
        cb);
  }

  public final void startNotify(BleDevice bleDevice, NotifyCallback notifyCallback,
      IndicateCallback indicateCallback) {
    ensureManager();
    // Subscribes to the notify characteristic under the same service UUID that write uses.
    bleManager.startNotify(bleDevice,
        SDKConfigManager.getBleServiceUUID(),
        SDKConfigManager.getBleCharacteristicNotifyUUID(),
        notifyCallback,
        indicateCallback);
  }
}
