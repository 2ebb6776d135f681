/*
 * Runs the feature exchange for a vehicle sn. It builds a BleFeatureExchangeRequest and sends it
 * through the XMessageQueue for that sn. On a reply it copies the RTC state, versions, bond state,
 * command protocol version and VIN into the VehicleDevice that XVehicleManager holds for that sn,
 * and it sets the CryptoManager cipher to the suite the reply names. Every outcome goes to
 * connectCallback: either onSuccess, or onError with a BleExchangeException whose code marks the
 * failing stage (1 bad arguments, 2 send failure, 3 result failure, 4 error code in the reply).
 */
package com.quariria.nokeeu.key.xplan.feature;

import android.text.TextUtils;
import android.util.Base64;

import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.bean.recv.BleFeatureExchangeResponse;
import com.quariria.nokeeu.key.ble.bean.send.BleFeatureExchangeRequest;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.callback.BleConnectCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleExchangeException;
import com.quariria.nokeeu.key.crypto.CryptoManager;
import com.quariria.nokeeu.key.crypto.SecureCipher;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.util.DLog;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice;
import com.quariria.nokeeu.key.xplan.vehicle.XVehicleManager;

public final class FeatureExchanger {

    public final void exchangeFeatures(final String sn, final BleDevice bleDevice, final BleConnectCallback connectCallback) {
        // 处理参数
        if (connectCallback == null) {
            // A missing callback is thrown rather than reported, because there is nowhere else to
            // report it.
            throw new IllegalArgumentException("callback can not be null");
        }
        if (TextUtils.isEmpty(sn) || bleDevice == null) {
            connectCallback.onError(new BleExchangeException(1));
            return;
        }
        BleFeatureExchangeRequest request = new BleFeatureExchangeRequest(sn)
                .appendOSType()
                .appendRTCTime()
                .appendCipherSuitesMask()
                .appendKeyFingerprint()
                .appendRangeData();

        // The channel registered for sn must be an XMessageQueue; any other type makes this cast
        // throw ClassCastException.
        XMessageQueue messageQueue = (XMessageQueue) AltTransportChannelFactory.getInstance().get(sn);
        // The BleCallback only learns whether sending worked. The parsed reply arrives later in
        // the ResultCallback, so success is reported there and not in the onSuccess just below.
        messageQueue.sendProtocol(bleDevice, request, new BleCallback() {
            @Override
            public final void onSuccess(final byte[] data) {
                // 发送成功
            }

            @Override
            public final void onError(final BleBizException exception) {
                // 发送失败
                DLog.e("FeatureExchanger", "onSendFailure: " + exception.getDetail());
                connectCallback.onError(new BleExchangeException(2));
            }
        }, new ResultCallback() {
            @Override
            public final void onError(QuaririaException exception) {
                connectCallback.onError(new BleExchangeException(3, exception.toString()));
            }

            @Override
            public final void onSuccess(Object result) {
                BleFeatureExchangeResponse response = (BleFeatureExchangeResponse) result;
                String errorCode = response.getErrorCode();
                // A non-empty error code stops here, before any device field or the cipher is
                // changed.
                if (com.quariria.nokeeu.key.util.TextUtils.isNotEmpty(errorCode)) {
                    connectCallback.onError(new BleExchangeException(4, "syncExchangeResult errorCode:" + errorCode));
                    return;
                }
                VehicleDevice vehicleDevice = XVehicleManager.getIns().get(sn);
                vehicleDevice.setSn(sn);
                byte[] rtcResult = response.getRtcResult();
                // The first byte of rtcResult picks the RTC status and the remaining bytes are the
                // random. For example, {0x02, 0xA1, 0xB2} gives status 1 and random {0xA1, 0xB2}.
                // A first byte of 0x03 gives status 2 and also stores the vehicle timestamp. The
                // length must exceed 1 so the random has at least one byte.
                if (rtcResult.length > 1 && rtcResult[0] == 0x02) {
                    // 处理RTC对时
                    vehicleDevice.setRtcStatus(1);

                    byte[] rtcRandom = new byte[rtcResult.length - 1];
                    System.arraycopy(rtcResult, 1, rtcRandom, 0, rtcResult.length - 1);
                    DLog.d("FeatureExchanger", "rtc random = " + ByteTools.hexBytes2String(rtcRandom));
                    vehicleDevice.setRtcRandom(rtcRandom);
                } else if (rtcResult.length > 1 && rtcResult[0] == 0x03) {
                    // 处理RTC对时
                    vehicleDevice.setRtcStatus(2);
                    vehicleDevice.setVehicleTimestamp(response.getVehicleTimestamp());
                    byte[] rtcRandom = new byte[rtcResult.length - 1];
                    System.arraycopy(rtcResult, 1, rtcRandom, 0, rtcResult.length - 1);
                    DLog.d("FeatureExchanger", "rtc random = " + ByteTools.hexBytes2String(rtcRandom)
                            + ", rtcTimestamp = " + ByteTools.hexBytes2String(response.getVehicleTimestamp()));
                    vehicleDevice.setRtcRandom(rtcRandom);
                } else {
                    // Any other first byte, or a result of one byte or less, sets status 0 and
                    // replaces any random the device held with an empty array.
                    vehicleDevice.setRtcStatus(0);
                    vehicleDevice.setRtcRandom(new byte[]{});
                }

                // BLE FW version
                byte[] bleFirmwareVersion = response.getBleFirmwareVersion();
                if (DByteTool.isNotEmpty(bleFirmwareVersion)) {
                    // The bytes are decoded with the platform default charset. An empty field
                    // leaves the stored value unchanged, and the same holds for the build number,
                    // hardware version and mainframe version below.
                    vehicleDevice.setBleFirmwareVersion(new String(bleFirmwareVersion));
                }

                // BLE FW BuildNo
                byte[] bleFirmwareBuildNO = response.getBleFirmwareBuildNO();
                if (DByteTool.isNotEmpty(bleFirmwareBuildNO)) {
                    vehicleDevice.setBleFirmwareBuildNO(new String(bleFirmwareBuildNO));
                }

                // 硬件版本号
                byte[] hwVersion = response.getHardwareVersion();
                if (DByteTool.isNotEmpty(hwVersion)) {
                    // Stored as a hex string, unlike the firmware fields, which are decoded as
                    // text.
                    vehicleDevice.setHardwareVersion(ByteTools.hexBytes2String(hwVersion));
                }

                // 激活加密算法
                int cipherSuite = response.getCipherSuite();
                // A suite other than 0x03 or 0x08 leaves the cipher's current algorithm in place.
                switch (cipherSuite) {
                    case 0x03:
                        CryptoManager.getInstance().getCipher().setAlgorithm(
                                SecureCipher.
                                        Algorithm.ALGORITHM_AES128_CBC_HMAC_SHA256
                        );
                        break;
                    case 0x08:
                        CryptoManager.getInstance().getCipher().setAlgorithm(
                                SecureCipher.
                                        Algorithm.ALGORITHM_AES128_CBC_HMAC_SHA256_80
                        );
                        break;
                    default:
                        break;
                }

                // 主机软件版本号
                byte[] mainFrameVersion = response.getMainframeVersion();
                if (DByteTool.isNotEmpty(mainFrameVersion)) {
                    // Encoded as Base64 with NO_WRAP, so the stored string has no line breaks.
                    vehicleDevice.setMainframeVersion(Base64.encodeToString(mainFrameVersion, Base64.NO_WRAP));
                }

                // 绑车状态
                vehicleDevice.setBondState(response.getDeviceBondState());

                // 命令协议版本支持
                vehicleDevice.setCommandProtocolVersion(response.getCommandProtocolVersion());

                vehicleDevice.setVin(response.getVin());

                // Reached only after the error-code check has passed and every field above has
                // been stored.
                connectCallback.onSuccess();
            }
        });
    }
}
