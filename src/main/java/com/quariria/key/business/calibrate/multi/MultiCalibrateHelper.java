/*
 * Sends BLE positioning calibration to a vehicle and refreshes the cached calibration values from
 * the server. prepareMultiCalibration stores the caller's callback and fetches a token.
 * writeCalibrationToBle then builds a request from cached calibration hex (or a default), the
 * account phone, the user role and the device brand and model, and sends it through the sender
 * registered for the vin. PKI vehicles get the PKI request type and the others the plain type;
 * only the plain path's success also records the last written data in BleCalibrateCache. Both
 * paths report through the shared calibrateCallback field, and when the network is up an online
 * fetch updates the cache for later runs.
 */
package com.quariria.key.business.calibrate.multi;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.recv.BlePKISendMultiCalibrationResponse;
import com.quariria.key.ble.bean.recv.BleSendMultiCalibrationResponse;
import com.quariria.key.ble.bean.send.BlePKISendMultiCalibrationRequest;
import com.quariria.key.ble.bean.send.BleSendMultiCalibrationRequest;
import com.quariria.key.ble.callback.BleResultCallback;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.pki.PkiChecker;
import com.quariria.key.business.role.UserRoleChecker;
import com.quariria.key.cache.AccountSession;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.cache.CacheInstanceHolder;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.dkble.fastble.callback.BleWriteCallback;
import com.quariria.key.components.dependence.dkble.fastble.exception.BleException;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.BleMatchRequest;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.BleMatchDataBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.SenderRegistry;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.NetTool;
import com.quariria.key.tools.StringUtils;

public class MultiCalibrateHelper {

    public static final String TAG = "MultiCalibrateHelper";
    /**
     * Shared by every send callback and replaced on each prepareMultiCalibration call, so
     * overlapping calibrations all report to the latest caller.
     */
    public QuaririaCallback calibrateCallback;

    /**
     * Chooses the fallback hex by GATT version: version 1 gets a 30-digit all-zero string (15
     * bytes after hexStringToBytes), any other version a fixed 20-digit string (10 bytes).
     */
    private String getDefaultCalibrateData() {
        if (SDKConfigManager.getGattVersion() == 1) {
            return "000000000000000000000000000000";
        }
        return "4C4C5ACE50C8C8C8C81D";
    }

    /**
     * result is the vin, used to look up both the sender and the BLE connection; result2 is the
     * calibration hex, saved as the last write only after the vehicle answers. An empty vin passes
     * a null gatt to the sender instead of a BleManager lookup.
     */
    private void uploadMultipleCalibration(String result, String result2, final BleSendMultiCalibrationRequest bleCalibrationData) {
        LogUtils.d(MultiCalibrateHelper.class, "uploadMultipleCalibration()");
        (SenderRegistry.getInstance().get(result)).send(TextUtils.isEmpty(result) ? null : BleManager.getInstance().get(result).getGatt(), bleCalibrationData, new BleWriteCallback() {
            @Override
            public final void onWriteFailure(BleException bleException) {
                LogUtils.e(MultiCalibrateHelper.class, "uploadMultipleCalibration onWriteFailure() exception:" + bleException);
                // With a null exception the error carries code -1 and a fixed message; otherwise
                // the exception's code and description are passed on.
                int i = -1;
                String str = "\u6807\u5b9a\u5931\u8d25\u4e86";
                if (bleException != null) {
                    i = bleException.getCode();
                    str = bleException.getDescription();
                }
                if (MultiCalibrateHelper.this.calibrateCallback != null) {
                    MultiCalibrateHelper.this.calibrateCallback.onError(new QuaririaException(i, str));
                }
            }

            @Override
            public final void onWriteSuccess(int i, int i2, byte[] bArr) {
                LogUtils.d(MultiCalibrateHelper.class, "uploadMultipleCalibration onWriteSuccess");
            }
        }, new BleResultCallback() {
            @Override
            public final void onFail(QuaririaException quaririaException) {
                LogUtils.e(MultiCalibrateHelper.class, "uploadMultipleCalibration onFail(), exception:" + quaririaException);
                if (MultiCalibrateHelper.this.calibrateCallback != null) {
                    MultiCalibrateHelper.this.calibrateCallback.onError(quaririaException);
                }
            }

            @Override
            public final void onReceive(Object obj) {
                BleSendMultiCalibrationResponse bleSendMultiCalibrationResponse = (BleSendMultiCalibrationResponse) obj;
                StringBuilder stringBuilder = new StringBuilder("uploadMultipleCalibration onReceive() data.getResult()");
                stringBuilder.append(bleSendMultiCalibrationResponse.getResult());
                LogUtils.d(MultiCalibrateHelper.class, stringBuilder.toString());
                // Stores the vin and the sent hex as the last write before signalling success.
                BleCalibrateCache.getInstance().init(CacheInstanceHolder.getInstance().getContext()).setLastWriteData(result, result2).onSave(CacheInstanceHolder.getInstance().getContext());
                if (MultiCalibrateHelper.this.calibrateCallback != null) {
                    MultiCalibrateHelper.this.calibrateCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Follows the same flow as uploadMultipleCalibration with the PKI request type, except that
     * onReceive leaves BleCalibrateCache unchanged.
     */
    private void uploadPKIMultipleCalibration(String result, final BlePKISendMultiCalibrationRequest bleCalibrationData) {
        LogUtils.d(MultiCalibrateHelper.class, "uploadMultipleCalibration()");
        (SenderRegistry.getInstance().get(result)).send(TextUtils.isEmpty(result) ? null : BleManager.getInstance().get(result).getGatt(), bleCalibrationData, new BleWriteCallback() {
            @Override
            public final void onWriteFailure(BleException bleException) {
                LogUtils.e(MultiCalibrateHelper.class, "uploadPKIMultipleCalibration onWriteFailure() exception:" + bleException);
                int i = -1;
                String str = "\u6807\u5b9a\u5931\u8d25\u4e86";
                if (bleException != null) {
                    i = bleException.getCode();
                    str = bleException.getDescription();
                }
                if (MultiCalibrateHelper.this.calibrateCallback != null) {
                    MultiCalibrateHelper.this.calibrateCallback.onError(new QuaririaException(i, str));
                }
            }

            @Override
            public final void onWriteSuccess(int i, int i2, byte[] bArr) {
                LogUtils.d(MultiCalibrateHelper.class, "uploadPKIMultipleCalibration onWriteSuccess");
            }
        }, new BleResultCallback() {
            @Override
            public final void onFail(QuaririaException quaririaException) {
                LogUtils.e(MultiCalibrateHelper.class, "uploadPKIMultipleCalibration onFail(), exception:" + quaririaException);
                if (MultiCalibrateHelper.this.calibrateCallback != null) {
                    MultiCalibrateHelper.this.calibrateCallback.onError(quaririaException);
                }
            }

            @Override
            public final void onReceive(Object obj) {
                BlePKISendMultiCalibrationResponse blePKISendMultiCalibrationResponse = (BlePKISendMultiCalibrationResponse) obj;
                StringBuilder stringBuilder = new StringBuilder("uploadPKIMultipleCalibration onReceive() data.getResult()");
                stringBuilder.append(blePKISendMultiCalibrationResponse.getResult());
                LogUtils.d(MultiCalibrateHelper.class, stringBuilder.toString());
                if (MultiCalibrateHelper.this.calibrateCallback != null) {
                    MultiCalibrateHelper.this.calibrateCallback.onSuccess();
                }
            }
        });
    }

    /**
     * str is the token delivered by TokenFetcher. The calibration hex is read before the online
     * fetch starts, so data saved by that fetch serves a later calibration, not this one.
     */
    private void writeCalibrationToBle(QuaririaVehicleProperty quaririaVehicleProperty, String str) {
        String calibrateData = BleCalibrateCache.getInstance().init(CacheInstanceHolder.getInstance().getContext()).getCalibrateData();
        if (StringUtils.isEmpty(calibrateData)) {
            LogUtils.d(MultiCalibrateHelper.class, "MultiCalibrateHelper calibrateData is empty, set default value");
            calibrateData = getDefaultCalibrateData();
        }
        String vin = quaririaVehicleProperty.getVin();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MultiCalibrateHelper : ----------prepareMultiCalibration");
        stringBuilder.append(", calibrateData is");
        stringBuilder.append(calibrateData);
        LogUtils.i((Class) MultiCalibrateHelper.class, stringBuilder.toString());
        // The user type is 2 by default and 1 when UserRoleChecker reports the main user; the
        // permission is sent as 0 in both branches.
        int i = 2;
        if (UserRoleChecker.isMainUser(quaririaVehicleProperty)) {
            i = 1;
        }
        String phone = AccountSession.getInstance().getAccount(CacheInstanceHolder.getInstance().getContext()).getPhone();
        if (PkiChecker.isPkiRequired(quaririaVehicleProperty)) {
            BlePKISendMultiCalibrationRequest bleCalibrationData = new BlePKISendMultiCalibrationRequest();
            bleCalibrationData.setVin(vin);
            bleCalibrationData.setPhone(phone);
            bleCalibrationData.setUserType((byte) i);
            bleCalibrationData.setUserPermission((byte) 0);
            bleCalibrationData.setBrand(Build.BRAND);
            bleCalibrationData.setModel(Build.MODEL);
            // The hex is turned into bytes for the request, while the plain branch also passes the
            // hex string on so it can be cached after success.
            bleCalibrationData.setCalibrateParam(ByteTools.hexStringToBytes(calibrateData));
            bleCalibrationData.setToken(str);
            uploadPKIMultipleCalibration(vin, bleCalibrationData);
        } else {
            BleSendMultiCalibrationRequest bleCalibrationData2 = new BleSendMultiCalibrationRequest();
            bleCalibrationData2.setVin(vin);
            bleCalibrationData2.setPhone(phone);
            bleCalibrationData2.setUserType((byte) i);
            bleCalibrationData2.setUserPermission((byte) 0);
            bleCalibrationData2.setBrand(Build.BRAND);
            bleCalibrationData2.setModel(Build.MODEL);
            bleCalibrationData2.setCalibrateParam(ByteTools.hexStringToBytes(calibrateData));
            bleCalibrationData2.setToken(str);
            uploadMultipleCalibration(vin, calibrateData, bleCalibrationData2);
        }
        if (NetTool.isNetOK(CacheInstanceHolder.getInstance().getContext())) {
            getCalibrateOnline(vin);
        }
    }

    /**
     * Fetches signal values for the vin from the server and saves them in BleCalibrateCache. It
     * returns without a request for an empty vin or when the BLE location type is 1 or 2. Outcomes
     * never reach calibrateCallback; failures are only logged.
     */
    public void getCalibrateOnline(final String vin) {
        LogUtils.d(MultiCalibrateHelper.class, "getBleCalibrateData() vin:".concat(String.valueOf(vin)));
        if (StringUtils.isEmpty(vin)) {
            return;
        }
        if (SDKConfigManager.getBleLocationType() == 1) {
            return;
        }
        if (SDKConfigManager.getBleLocationType() == 2) {
            return;
        }
        String bleVersion = BleCalibrateCache.getInstance().init(CacheInstanceHolder.getInstance().getContext()).getBleVersion();
        LogUtils.i((Object) this, "蓝牙定位算法版本：".concat(String.valueOf(bleVersion)));
        // The cached BLE version is sent along with the vin in the match request.
        BleMatchRequest bleMatchRequest = new BleMatchRequest(vin, bleVersion);
        RequestCenter.getBleCalibrateData(bleMatchRequest, new DisposeDataListener() {

            @Override
            public final void onFailure(OkHttpException okHttpException) {
                StringBuilder stringBuilder = new StringBuilder("getBleCalibrateData()  onFailure  code = ");
                stringBuilder.append(okHttpException.getErrorCode());
                stringBuilder.append("   , msg=");
                stringBuilder.append(okHttpException.getErrorMessage());
                LogUtils.e("MultiCalibrateHelper", stringBuilder.toString());
            }

            @Override
            public final void onSuccess(Object obj) {
                String clearJson = ((SimpleResponse) obj).getClearJson();
                LogUtils.d("MultiCalibrateHelper", "getBleCalibrateData result = ".concat(String.valueOf(clearJson)));
                // An empty body, unparsable JSON or an empty signal value all leave the cache
                // unchanged; parse errors are caught and logged.
                if (com.quariria.key.util.TextUtils.isNotEmpty(clearJson)) {
                    try {
                        BleMatchDataBean bleMatchDataBean = (BleMatchDataBean) new Gson().fromJson(clearJson, BleMatchDataBean.class);
                        if (bleMatchDataBean != null && com.quariria.key.util.TextUtils.isNotEmpty(bleMatchDataBean.getSignalVal())) {
                            // The next writeCalibrationToBle reads this value through
                            // getCalibrateData.
                            BleCalibrateCache.getInstance().init(CacheInstanceHolder.getInstance().getContext()).setCalibrateData(vin, bleMatchDataBean.getSignalVal()).onSave(CacheInstanceHolder.getInstance().getContext());
                        }
                    } catch (Exception e) {
                        StringBuilder stringBuilder = new StringBuilder("getBleCalibrateData error ");
                        stringBuilder.append(e.toString());
                        LogUtils.e("MultiCalibrateHelper", stringBuilder.toString());
                    }
                }
            }
        });
    }

    /**
     * Entry point: replaces the callback, then defers all BLE work until TokenFetcher calls
     * onToken; if that never happens, nothing is sent and the callback is never called.
     */
    public void prepareMultiCalibration(final QuaririaVehicleProperty quaririaVehicleProperty, QuaririaCallback quaririaCallback) {
        this.calibrateCallback = quaririaCallback;
        TokenFetcher.fetchToken(quaririaVehicleProperty, new TokenFetcher.TokenListener() {
            @Override
            public final void onToken(String str) {
                MultiCalibrateHelper.this.writeCalibrationToBle(quaririaVehicleProperty, str);
            }
        });
    }
}
