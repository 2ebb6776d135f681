/*
 * Turns one firmware-upgrade step into a generic vehicle transmission and passes its outcome to an
 * XFirmwareUpgradeTransmissionListener. transmit picks one of two two-byte URIs by step, sets a
 * 10-second timeout, and runs a TransmissionExecutor with an adapter listener. Send failures and
 * receive errors go straight to onFailure. Received bytes go through inspectReceivedData, which
 * drops the first two bytes before calling onSuccess.
 */
package com.quariria.nokeeu.key.xplan.firmware;

import android.util.Log;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.xplan.bean.XFirmwareUpgradeTransmission;
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;
import com.quariria.nokeeu.key.xplan.executor.TransmissionExecutor;
import com.quariria.nokeeu.key.xplan.listener.XFirmwareUpgradeTransmissionListener;
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener;

public final class FirmwareTransmitter {
    /**
     * Two-byte URI for the command step; it differs from DATA_URI only in its last byte.
     */
    private final static byte[] COMMAND_URI = {0x00, 0x51};
    private final static byte[] DATA_URI = {0x00, 0x50};

    /**
     * Treats the first two bytes as a header. For example, a 5-byte reply yields its last 3 bytes,
     * while null or a reply of 2 bytes or fewer fails with code 2100.
     */
    public static void inspectReceivedData(byte[] data, XFirmwareUpgradeTransmissionListener returnCallback) {
        if (data != null && data.length > 2) {
            Log.d("KYDZ:", "inspectReceivedData：" + data);
            final byte[] response = new byte[data.length - 2];
            System.arraycopy(data, 2, response, 0, data.length - 2);
            returnCallback.onSuccess(response);
            return;
        }
        returnCallback.onFailure(QuaririaException.get(2100, "数据透传失败"));
    }

    public static void transmit(@NonNull XFirmwareUpgradeTransmission firmwareTransmission, @NonNull XFirmwareUpgradeTransmissionListener listener) {
        final XVehicleTransmission request = new XVehicleTransmission();
        request.setSn(firmwareTransmission.getSn());
        // 10 * 1000L gives a timeout of 10000 ms for each firmware transmission.
        request.setTimeoutMillisecond(10 * 1000L);
        // Only the two listed steps set a URI and data on the request; any other step leaves both
        // unset.
        switch (firmwareTransmission.getStep()) {
            case LITE_KYDZ_COMMAND:
                request.setUri(COMMAND_URI);
                request.setData(firmwareTransmission.getData());
                break;
            case LITE_KYDZ_DATA:
                request.setUri(DATA_URI);
                request.setData(firmwareTransmission.getData());
                break;
        }
        XVehicleTransmissionListener mListener = new XVehicleTransmissionListener() {
            @Override
            public void onSendSuccess() {
                // A successful write alone is not passed on; the upgrade listener hears only about
                // a reply or a failure.
                super.onSendSuccess();
            }

            @Override
            public void onSendFailure(QuaririaException e) {
                super.onSendFailure(e);
                listener.onFailure(e);
            }

            @Override
            public void onReceived(byte[] data) {
                super.onReceived(data);
                inspectReceivedData(data, listener);
            }

            @Override
            public void onReceivedError(QuaririaException e) {
                super.onReceivedError(e);
                listener.onFailure(e);
            }
        };

        new TransmissionExecutor(request, mListener).execute();
    }

}
