/*
 * Drives one BLE link through GATT connect, notify enable and MTU negotiation, and reports the
 * outcome to a CommandCallback. connect builds session info from the token and uses its session id
 * directly as the device address. On success, notify is opened, then the configured MTU is
 * requested, and the negotiated MTU is stored before the result is reported. Failures go through
 * disconnectWithReason, which records an error code. disconnectCleanup turns that code into a
 * report and resets it to 0.
 */
package com.quariria.nokeeu.key.ble;

import android.text.TextUtils;

import com.quariria.nokeeu.key.ble.factory.PoolFactory;
import com.quariria.nokeeu.key.ble.scan.BleScanner;
import com.quariria.nokeeu.key.ble.scan.BleSessionInfo;
import com.quariria.nokeeu.key.ble.scan.ScanStateListener;
import com.quariria.nokeeu.key.compat.stone.business.command.callback.CommandCallback;
import com.quariria.nokeeu.key.compat.stone.business.notify.NotifyOpener;
import com.quariria.nokeeu.key.compat.stone.business.notify.NotifyResultCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.BleManager;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.GattCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.MtuChangedCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleGattException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleMtuException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.QuaririaSdkConfig;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;

public final class BleBizConnector {

  private static final String TAG = "BleBizConnector";

  /**
   * 连接前，扫描监听
   */
  private final ScanStateListener scanCallback;

  /**
   * 连接监听
   */
  private final GattCallback connectCallback;

  /**
   * 连接之后，notify 成功监听
   */
  private final NotifyResultCallback notifyCallback;

  /**
   * 连接之后，协商MTU 监听
   */
  private final MtuChangedCallback mtuCallback;

  /**
   * connect reads this to ignore repeated calls while CONNECTING or PAIRING, and to re-open notify
   * while CONNECTED.
   */
  private ConnectState state;

  private ConnectMode mode;

  private BleDevice connectInfo;

  /**
   * Its token selects the notify opener and the transport queue from their pools. When it is null,
   * an empty string is used as the key.
   */
  private BleSessionInfo target;

  /**
   * Receives every report; when it is unset, each report goes to a fresh CommandCallback instead.
   */
  private CommandCallback mtuHelper;

  /**
   * 0 reports connection false, -1 reports connection true, and any other value is reported as an
   * error code. disconnectCleanup resets it to 0 after each report.
   */
  private int lastErrorCode;

  {
    state = ConnectState.DISCONNECTED;
    mode = ConnectMode.SCAN_TO_CONNECT;
    lastErrorCode = 0;
  }

  public BleBizConnector() {
    scanCallback = new ScanStateListener() {};

    connectCallback = new GattCallback() {
      @Override
      public void onConnectSuccess(com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice bleDevice) {
        LogUtils.d(TAG, "GATT Connect Success and isBonded:" + bleDevice.isBonded());
        connectInfo = BleDevice.fromDevice(bleDevice);
        onBleDeviceConnected();
        BleScanner.getInstance();
      }

      @Override
      public void onConnectFailure(BleGattException exception) {
        // A failure that arrives while already CONNECTED produces no error report here.
        if (state != ConnectState.CONNECTED) {
          onConnectFailed(exception.getCode());
        }
        BleScanner.getInstance();
      }

      @Override
      public void onDisconnect(boolean isActiveDisConnected, int status) {
        LogUtils.d(TAG, "蓝牙层连接被断开 : " + isActiveDisConnected + "，status = " + status + "，bleState = "
            + state);
        // Cleanup reports whatever code is pending. After disconnectWithReason(4010) that is the
        // error 4010; after a plain drop it is 0, which reports connection false.
        state = ConnectState.DISCONNECTED;
        disconnectCleanup();
      }
    };

    notifyCallback = new NotifyResultCallback() {
      @Override
      public void onResult(boolean result, BleNotifyServiceException e) {
        LogUtils.d(TAG, "openNotify : " + result + (result ? "" : e.toString()));
        // On success the configured MTU size is requested. On failure the link is torn down with
        // the notify exception's code.
        if (result) {
          BleManagerWrapper.getInstance()
              .setMtu(getConnectInfo(),
                  SDKConfigManager.getMTUSize(),
                  mtuCallback);
        } else {
          disconnectWithReason(e.getCode());
        }
      }
    };
    mtuCallback = new MtuChangedCallback() {
      @Override
      public void onSetMTUFailure(BleMtuException exception) {
        LogUtils.d(TAG, "onSetMTUFailure:" + exception.getDetail());
        disconnectWithReason(exception.getCode());
      }

      @Override
      public void onMtuChanged(int mtu) {
        LogUtils.d(TAG, "onMtuChanged success :" + mtu);
        // The negotiated value can differ from the requested size, so it is stored before the
        // final report.
        QuaririaSdkConfig.setBleConsultMtuSize(mtu);
        requestMtu();
      }
    };
  }

  private void onBleDeviceConnected() {
    state = ConnectState.CONNECTED;
    enableNotify();
  }

  private void enableNotify() {
    BleScanner.getInstance();
    ((NotifyOpener) PoolFactory.getInstance().get(target == null ? "" : target.getToken()))
        .openNotify2(connectInfo, target == null ? "" : target.getToken(), notifyCallback);
  }

  /**
   * Destroys the token's transport queue before reporting, then clears lastErrorCode so that a
   * stale code cannot leak into the next disconnect.
   */
  private void disconnectCleanup() {
    ((XMessageQueue) AltTransportChannelFactory.getInstance()
        .get(target == null ? "" : target.getToken())).destroy();
    BleScanner.getInstance();
    state = ConnectState.DISCONNECTED;
    switch (lastErrorCode) {
      case 0:
        (mtuHelper == null ? new CommandCallback() : mtuHelper)
            .reportConnection(target == null ? "" : target.getToken(), false);
        break;
      case -1:
        (mtuHelper == null ? new CommandCallback() : mtuHelper)
            .reportConnection(target == null ? "" : target.getToken(), true);
        break;
      default:
        (mtuHelper == null ? new CommandCallback() : mtuHelper).reportErrorCode(lastErrorCode);
        break;
    }
    lastErrorCode = 0;
  }

  public final BleDevice getConnectInfo() {
    return connectInfo;
  }

  /**
   * When the adapter turns off, the session is cleaned up and all manager operations stop. A null
   * isOpen throws NullPointerException on unboxing.
   */
  public final void onBleStateChanged(Boolean isOpen) {
    LogUtils.d("BleBizConnector", "ble state changed: isOpen = " + isOpen);
    if (!isOpen) {
      disconnectCleanup();
      BleManager.getInstance().stopAll();
    }
  }

  public final void setMtuHelper(CommandCallback mtuHelper) {
    this.mtuHelper = mtuHelper;
  }

  /**
   * CONNECTING or PAIRING ignores the call. CONNECTED re-runs notify and MTU, which produces a
   * fresh report. Every other state starts a new direct connection.
   */
  public final void connect(String token, String sessionId) {
    if (state == BleBizConnector.ConnectState.CONNECTING || state == BleBizConnector.ConnectState.PAIRING) {
      LogUtils.d(TAG, "ble is connecting , return");
    } else if (state == BleBizConnector.ConnectState.CONNECTED) {
      LogUtils.d(TAG, "ble already connected , return");
      state = BleBizConnector.ConnectState.CONNECTED;
      enableNotify();
    } else {
      mode = BleBizConnector.ConnectMode.SCAN_TO_CONNECT;
      target = new BleSessionInfo.Builder()
          .withLabel(SDKConfigManager.getBlePeripheralPrefix())
          .withSessionId(sessionId)
          .enableFlag()
          .withToken(token)
          .withListener(scanCallback)
          .build();

      // The session id is used as the BLE address without scanning.
      String bleAddress = target.getSessionId();
      state = BleBizConnector.ConnectState.CONNECTING;
      mode = BleBizConnector.ConnectMode.DIRECT_TO_CONNECT;
      BleDevice dev = BleDevice.fromAddress(bleAddress);
      state = BleBizConnector.ConnectState.CONNECTING;
      connectInfo = dev;
      // When no device can be built from the address, the attempt fails with code 4010 through the
      // normal disconnect path.
      if (connectInfo == null) {
        disconnectWithReason(4010);
      } else {
        BleManagerWrapper.getInstance().connect(connectInfo, connectCallback);
      }
      LogUtils.d(TAG, "scan target: " + target.getSessionId());
    }
  }

  /**
   * Last step of a successful connect: it hands the device and token to the report callback.
   */
  private void requestMtu() {
    CommandCallback callback = mtuHelper == null ? new CommandCallback() : mtuHelper;
    String token = target == null ? "" : target.getToken();
    if (connectInfo != null) {
      connectInfo.getAddress();
    }
    callback.reportResult(connectInfo, token);
  }

  /**
   * The code is stored first, so whichever cleanup later runs reports it.
   */
  public final void disconnectWithReason(int errorCode) {
    LogUtils.d(TAG, "disConnectWithReason:" + errorCode);
    lastErrorCode = errorCode;
    if (connectInfo == null) {
      disconnectCleanup();
      return;
    }

    // 没有地址时视为未连接
    boolean isConnected = false;
    boolean isConnecting = false;
    // A device with an empty address counts as neither connected nor connecting.
    if (!TextUtils.isEmpty(connectInfo.getAddress2())) {
      isConnected = BleManager.getInstance().isConnected(connectInfo);
      if (!isConnected && !TextUtils.isEmpty(connectInfo.getAddress2())) {
        isConnecting = BleManager.getInstance().isConnecting(connectInfo);
      }
    }

    // With no live or pending link, cleanup and reporting happen at once.
    if (!isConnected && !isConnecting) {
      disconnectCleanup();
      return;
    }

    LogUtils.d(TAG, "isConnected, disconnect first");
    // Otherwise the device goes to the manager's addDevice and no cleanup happens here.
    // lastErrorCode stays set until a later cleanup reports it.
    BleManagerWrapper.getInstance().addDevice(connectInfo);
  }

  private void onConnectFailed(int errorCode) {
    // GATT codes 100 and 101 are reported as 4010, so 101 leads to reportErrorCode(4010).
    if (errorCode == 100 || errorCode == 101) {
      errorCode = 4010;
    }
    disconnectWithReason(errorCode);
  }

  /**
   * connect checks only CONNECTING, PAIRING and CONNECTED; every other value falls into the
   * new-connection branch.
   */
  public enum ConnectState {
    /** 断开连接 */
    DISCONNECTED("disconnected"),
    /** 扫描中 */
    SCANNING("scanning"),
    /** 连接中 */
    CONNECTING("connecting"),
    /** 配对中 */
    PAIRING("pairing"),
    /** 配对失败 */
    PAIR_FAILED("pair_failed"),
    /** 已连接 */
    CONNECTED("connected"),
    ;

    private final String label;

    ConnectState(String label) {
      this.label = label;
    }
  }

  public enum ConnectMode {
    /** 直接连接模式 */
    DIRECT_TO_CONNECT,
    /** 先扫描，再连接模式 */
    SCAN_TO_CONNECT,
    /** 已配对连接模式 */
    BONDED_TO_CONNECT,
    CONNECTED_TO_CONNECT
  }
}
