/*
 * Holds one process-wide VehicleConnectListener. A holder class creates the instance on the first
 * getInstance call. When no listener is set, getListener logs an error and returns a default one.
 */
package com.quariria.nokeeu.key.connect;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.listener.VehicleConnectListener;

/**
 * 全局车辆连接监听的单例持有者
 */
public final class GlobalConnectDelegate {

  private static final String TAG = "ConnectGlobalDelegate";

  private VehicleConnectListener listener;

  public static GlobalConnectDelegate getInstance() {
    return InstanceHolder.getInstance();
  }

  public VehicleConnectListener getListener() {
    VehicleConnectListener current = listener;
    if (null == current) {
      // 未设置时返回一个默认监听，但不保存
      LogUtils.e(TAG, "App should set VehicleConnectLister");
      // A new default listener is built on each call and never stored, so nothing held by it lasts
      // between calls.
      current = new VehicleConnectListener();
    }
    return current;
  }

  public void setListener(VehicleConnectListener listener) {
    this.listener = listener;
  }

  public static final class InstanceHolder {

    private static final GlobalConnectDelegate INSTANCE = new GlobalConnectDelegate();

    public static GlobalConnectDelegate getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }

}
