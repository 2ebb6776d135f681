/*
 * Decrypts a vehicle event frame and forwards it to the listener held by GlobalConnectDelegate.
 * Callers run byte2proto to store the decrypted payload in data, setVin to supply the vin that
 * every callback reports, and then onEventNotify, which picks one handler by uri. data keeps its
 * previous value, null at first, when decryption fails or yields no byte array. Each handler
 * except the alert one returns without a callback when data is empty.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.connect.GlobalConnectDelegate;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;
import com.quariria.nokeeu.key.xplan.transport.FrameFlagChecker;
import com.quariria.nokeeu.key.xplan.transport.XEventURI;

/**
 * 解析车端事件并分发通知
 */
@ProtocolSpec
public class BleVehicleEventResponse extends BleBaseResponse {
    protected static final String TAG = "BleVehicleEventResponse";

    /**
     * Plaintext of the last successful parse; null until onDisposeData succeeds.
     */
    protected byte[] data = null;

    /**
     * Written only by setVin; the vin passed to byte2proto is used for decryption but is not
     * stored here.
     */
    private String vin;

    private void notifyAlertEvent() {
        LogUtils.d(TAG, "notifyAlertEvent = " + ByteTools.hexBytes2String(data));
        // Only frames whose flags FrameFlagChecker accepts are reported, and only as a
        // vehicle-moving interruption.
        if (FrameFlagChecker.hasExpectedFlag(data)) {
            notifyVehicleMovingEvent();
        }
    }

    private void notifyBleDoctorEvent() {
        if (DByteTool.isEmpty(data)) {
            return;
        }
        LogUtils.d(TAG, "notifyBleDoctorEvent = " + ByteTools.hexBytes2String(data));
        GlobalConnectDelegate.getInstance().getListener().onBleDoctorEvent(vin, data);
    }

    private void notifySmartUnlockFrozenEvent() {
        LogUtils.d(TAG, "data = " + ByteTools.hexBytes2String(data));
        if (DByteTool.isEmpty(data)) {
            return;
        }

        // A first byte of 1 means frozen; any other value, such as 0 or 2, is reported as false.
        GlobalConnectDelegate.getInstance().getListener().onSmartUnlockFrozenStateChanged(vin, (data[0] == 1));
    }

    private void notifyStudyResultEvent() {
        if (DByteTool.isEmpty(data)) {
            return;
        }
        LogUtils.d(TAG, "notifyStudyResultEvent = " + ByteTools.hexBytes2String(data));
        GlobalConnectDelegate.getInstance().getListener().onKeyStudyResult(vin, data);
    }

    private void notifyTjecuInfoEvent() {
        if (DByteTool.isEmpty(data)) {
            return;
        }
        LogUtils.d(TAG, "notifyTjecuInfoEvent = " + ByteTools.hexBytes2String(data));
        GlobalConnectDelegate.getInstance().getListener().onTjecuInfoEvent(vin, data);
    }

    private void notifyUpdateVboxVersionEvent() {
        if (DByteTool.isEmpty(data)) {
            return;
        }
        LogUtils.d(TAG, "notifyStudyResultEvent = " + ByteTools.hexBytes2String(data));
        GlobalConnectDelegate.getInstance().getListener().onUpdateVboxVersion(vin, data);
    }

    private void notifyVehicleMovingEvent() {
        if (DByteTool.isEmpty(data)) {
            return;
        }
        GlobalConnectDelegate.getInstance().getListener().onInterruptCauseVehicleMoving(vin);
    }

    @Override
    public void byte2proto(byte[] protoData, int protoIdx, String vin) throws BleBizException {
        super.byte2proto(protoData, protoIdx, vin);
        // Example: length 9 and protoIdx 3 give size 4, the bytes at indices 5 to 8. With no bytes
        // past the two after protoIdx, nothing is parsed and data is left unchanged.
        int size = protoData.length - (protoIdx + 2);
        if (size <= 0) {
            return;
        }

        byte[] bytes = new byte[protoData.length - (protoIdx + 2)];
        System.arraycopy(protoData, protoIdx + 2, bytes, 0,
                size);

        onDisposeData(vin, bytes);
    }

    public void onDisposeData(String vin, byte[] protoData) {
        TAResult result = DKTAHelper.getInstance().parseCmd(vin, protoData);
        LogUtils.d(TAG, "parse result = " + result.toString());
        if (result.isSuccess()) {
            Object businessData = result.getResData();
            // A successful result whose payload is not a byte array also leaves data untouched.
            if (businessData instanceof byte[]) {
                data = (byte[]) businessData;
            }
        }
    }

    public void onEventNotify() {
        byte[] uriBuffer = new byte[2];
        // Writes uri as a two-byte value so it can be compared with the XEventURI constants.
        ByteTools.putShort(uriBuffer, uri, 0);

        // Checks run in a fixed order and the first match returns; a uri that matches none
        // triggers no callback.
        if (XEventURI.SMART_UNLOCK_FROZEN.equal(uriBuffer)) {
            notifySmartUnlockFrozenEvent();
            return;
        }

        if (XEventURI.ALERT_EVENT.equal(uriBuffer)) {
            notifyAlertEvent();
            return;
        }

        if (XEventURI.BLE_KEY_STUDY.equal(uriBuffer)) {
            notifyStudyResultEvent();
            return;
        }

        if (XEventURI.BLE_VBOX_VERSION.equal(uriBuffer)) {
            notifyUpdateVboxVersionEvent();
            return;
        }

        if (XEventURI.TJECU_INFO.equal(uriBuffer)) {
            notifyTjecuInfoEvent();
            return;
        }

        if (XEventURI.BLE_DOCTOR.equal(uriBuffer)) {
            notifyBleDoctorEvent();
        }
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}
