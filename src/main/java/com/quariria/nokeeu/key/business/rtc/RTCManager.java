/*
 * Calibrates a vehicle's real-time clock over BLE. requestCalibration gets a Base64 RTC time from
 * the cloud, sendRtc writes it to the device through the VIN's XMessageQueue, and
 * handleWriteResponse turns the device reply into success or failure. requestOptionalCalibration
 * uses the same path but returns silently in its skip cases and writes only when the cloud asks
 * for an update. The callback field is shared state that is read when each asynchronous result
 * arrives, falling back to a logging default. The BleRTCException codes 1 to 6 tell which stage
 * failed.
 */
package com.quariria.nokeeu.key.business.rtc;

import android.text.TextUtils;
import android.util.Base64;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.bean.recv.BleSetRTCResponse;
import com.quariria.nokeeu.key.ble.bean.send.BleSetRTCRequest;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleRTCException;
import com.quariria.nokeeu.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.nokeeu.key.components.implementation.http.Cloud;
import com.quariria.nokeeu.key.components.implementation.http.request.XRTCOptionalRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.XRTCRequest;
import com.quariria.nokeeu.key.components.implementation.http.response.XRTCOptionResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XRTCResponse;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.tools.NetTool;
import com.quariria.nokeeu.key.util.DLog;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;

public final class RTCManager {
    /**
     * Set only by requestCalibration and read lazily by every result path. Results from
     * requestOptionalCalibration therefore go to the last caller's callback or to the default.
     */
    private RTCCallback callback;
    /**
     * The fallback logs failures and does nothing on success.
     */
    private final RTCCallback defaultCallback = new RTCCallback() {
        @Override
        public final void onFailure(BleRTCException exception) {
            LogUtils.i("RTCManager", "onRTCCalibrateFailure:" + exception.getDetail());
        }

        @Override
        public final void onSuccess() {
        }
    };

    public interface RTCCallback {
        void onFailure(BleRTCException bleRTCException);

        void onSuccess();
    }

    /**
     * An empty error code means the device accepted the time. Any other code fails with 6, and the
     * device's error code appears in the detail.
     */
    public static void handleWriteResponse(RTCManager manager, String vin, BleSetRTCResponse response) {
        String errorCode = response.getErrorCode();
        if (TextUtils.isEmpty(errorCode)) {
            LogUtils.i("RTCManager", "rtc write success");
            // Same lazy fallback as getCallback, so a manager with no callback still reports.
            if (manager.callback == null) {
                manager.callback = manager.defaultCallback;
            }
            manager.callback.onSuccess();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("rtc write failed ");
        stringBuilder.append(errorCode);
        LogUtils.i("RTCManager", stringBuilder.toString());
        if (manager.callback == null) {
            manager.callback = manager.defaultCallback;
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append("RTC Ble ");
        stringBuilder.append(errorCode);
        manager.callback.onFailure(new BleRTCException(6, stringBuilder.toString()));
    }

    /**
     * The BleCallback only reports send errors, as code 4, and ignores its success because the
     * parsed reply arrives in the ResultCallback. That callback forwards the reply to
     * handleWriteResponse or reports code 5.
     */
    public static void sendRtc(RTCManager manager, String vin, BleDevice device, byte[] rtcTime) {
        BleSetRTCRequest request = new BleSetRTCRequest();
        request.setRtcTime(rtcTime);
        ((XMessageQueue) AltTransportChannelFactory.getInstance().get(vin)).sendProtocol(device, request, new BleCallback() {
            @Override
            public final void onSuccess(byte[] data) {
            }

            @Override
            public final void onError(BleBizException e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onSendFailure ");
                stringBuilder.append(e.getDetail());
                DLog.e("RTCManager", stringBuilder.toString());
                RTCManager.getCallback(manager).onFailure(new BleRTCException(4));
            }
        }, new ResultCallback() {
            @Override
            public final void onSuccess(Object result) {
                // The result is cast to the parsed BleSetRTCResponse for this request.
                BleSetRTCResponse response = (BleSetRTCResponse) result;
                handleWriteResponse(manager, vin, response);
            }

            @Override
            public final void onError(QuaririaException e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("rtc write fail : ");
                stringBuilder.append(e);
                LogUtils.i("RTCManager", stringBuilder.toString());
                RTCManager.getCallback(manager).onFailure(new BleRTCException(5, e.toString()));
            }
        });
    }

    /**
     * Installs the default callback on first use, so callers never get null.
     */
    public static RTCCallback getCallback(RTCManager manager) {
        if (manager.callback == null) {
            manager.callback = manager.defaultCallback;
        }
        return manager.callback;
    }

    /**
     * 校准时间
     *
     * @param vin      车辆识别码
     * @param device   车辆蓝牙设备
     * @param arg      随请求一起发送到云端的参数
     * @param callback 校准结果回调
     */
    public final void requestCalibration(final String vin, final BleDevice device, String arg, RTCCallback callback) {
        // A null callback is rejected before any state changes.
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }
        this.callback = callback;
        // A missing device or VIN fails with code 1 before any network or BLE work.
        if (device == null || TextUtils.isEmpty(vin)) {
            if (this.callback == null) {
                this.callback = this.defaultCallback;
            }
            this.callback.onFailure(new BleRTCException(1));
            return;
        }
        // When online, the cloud supplies the time. When offline, a master key counts as
        // calibrated and succeeds at once, and any other key fails with code 2.
        if (NetTool.isNetOK(EnvironmentService.INSTANCE.getAppContext())) {
            Cloud.requestRTC(new XRTCRequest(vin, arg), new DisposeDataListener() {
                @Override
                public final void onSuccess(Object obj) {
                    XRTCResponse response = (XRTCResponse) obj;
                    // Flag 2 is Base64.NO_WRAP. The callback fires only later, after the device
                    // replies or sending fails.
                    final byte[] rtcTime = Base64.decode(response.data.getRtcTime(), 2);

                    RTCManager.sendRtc(RTCManager.this, vin, device, rtcTime);
                }

                @Override
                public final void onFailure(OkHttpException e) {
                    // A failed cloud request reports code 3, and nothing is sent to the device.
                    RTCManager.getCallback(RTCManager.this).onFailure(new BleRTCException(3));
                }
            });
        } else if (DKTAHelper.getInstance().isMaster(vin)) {
            if (this.callback == null) {
                this.callback = this.defaultCallback;
            }
            this.callback.onSuccess();
        } else {
            if (this.callback == null) {
                this.callback = this.defaultCallback;
            }
            this.callback.onFailure(new BleRTCException(2));
        }
    }

    /**
     * Optional RTC calibration, only requested for non-master keys while the network is available
     *
     * @param vin           Identification code of vehicle
     * @param device        BLE device of the vehicle
     * @param arg           parameter sent to the cloud with the request
     * @param correctedTime corrected time
     */
    public final void requestOptionalCalibration(final String vin, final BleDevice device, String arg, String correctedTime) {
        // Unlike requestCalibration, invalid input, no network and master keys all return with no
        // callback at all.
        if (device == null || TextUtils.isEmpty(vin)) {
            return;
        }
        if (!NetTool.isNetOK(EnvironmentService.INSTANCE.getAppContext())) {
            return;
        }

        if (DKTAHelper.getInstance().isMaster(vin)) {
            return;
        }
        Cloud.requestOptionalRTC(new XRTCOptionalRequest(vin, arg, correctedTime), new DisposeDataListener() {
            @Override
            public final void onSuccess(Object obj) {
                XRTCOptionResponse response = (XRTCOptionResponse) obj;
                // When the cloud reports no update is needed, nothing is written and no callback
                // fires.
                if (response.data.needUpdate()) {
                    final byte[] rtcTime = Base64.decode(response.data.getRtcTime(), 2);

                    RTCManager.sendRtc(RTCManager.this, vin, device, rtcTime);
                }
            }

            @Override
            public final void onFailure(OkHttpException e) {
                // Still reports code 3, through the shared callback, which may belong to an
                // earlier requestCalibration call or be the logging default.
                RTCManager.getCallback(RTCManager.this).onFailure(new BleRTCException(3));
            }
        });
    }
}
