/*
 * Connection states: ready, sending, fail, online and offline.
 */
package com.quariria.nokey.ui.setting.model;

public enum ConnectStatus {
  ready, sending, fail, online, offline
}
