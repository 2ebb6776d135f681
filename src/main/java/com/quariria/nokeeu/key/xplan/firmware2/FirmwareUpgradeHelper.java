/*
 * Sends one step of a firmware upgrade to a vehicle and reports the outcome through an
 * XFirmwareUpgradeTransmissionListener. sendUpgrade turns the step into an XVehicleTransmission
 * with a two-byte uri and a payload, wraps the caller's listener in an
 * XVehicleTransmissionListener, and runs it with a TransmissionExecutor. Send and receive errors
 * go straight to onFailure, while device replies are judged by parseUpgradeResponse. Only the
 * firmware-data step reports success as soon as sending succeeds.
 */
package com.quariria.nokeeu.key.xplan.firmware2;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.bean.XFirmwareUpgradeTransmission;
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;
import com.quariria.nokeeu.key.xplan.executor.TransmissionExecutor;
import com.quariria.nokeeu.key.xplan.listener.XFirmwareUpgradeTransmissionListener;
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;

public final class FirmwareUpgradeHelper {
    /**
     * The request, header, verify and cancel steps all go to this uri and are told apart by the
     * first payload byte.
     */
    private static final byte[] requestUri = {0x00, 0x23};
    private static final byte[] firmwareDataUri = {0x00, 0x24};

    public static void sendUpgrade(@NonNull final XFirmwareUpgradeTransmission transmission,
                                   @NonNull final XFirmwareUpgradeTransmissionListener listener) {
        // 通用配置
        XVehicleTransmission vehicleTransmission = new XVehicleTransmission();
        vehicleTransmission.setSn(transmission.getSn());

        // 根据报文类型设置报文
        switch (transmission.getStep()) {
            case UPGRADE_REQUEST:
                vehicleTransmission.setUri(requestUri);
                byte[] upgradeRequest = new byte[]{0x01};
                vehicleTransmission.setData(upgradeRequest);
                break;
            case FIRMWARE_HEADER:
                vehicleTransmission.setUri(requestUri);
                // The header payload is the marker byte 0x02 followed by getDataLength() bytes of
                // getData(), so a 16-byte header gives a 17-byte payload. getData() must hold at
                // least that many bytes, or System.arraycopy throws.
                byte[] firmwareHeader = new byte[transmission.getDataLength() + 1];
                firmwareHeader[0] = 0x02;
                System.arraycopy(transmission.getData(),
                        0, firmwareHeader, 1, transmission.getDataLength());
                vehicleTransmission.setData(firmwareHeader);
                break;
            case FIRMWARE_DATA:
                // Firmware chunks use their own uri with message type 0x01 and are sent as given,
                // with no marker byte.
                vehicleTransmission.setUri(firmwareDataUri);
                vehicleTransmission.setMessageType(0x01);
                vehicleTransmission.setData(transmission.getData());
                break;
            case VERIFY_UPGRADE_RESULT:
                vehicleTransmission.setUri(requestUri);
                byte[] verify = new byte[]{0x03};
                vehicleTransmission.setData(verify);
                break;
            case CANCEL_UPGRADE:
                vehicleTransmission.setUri(requestUri);
                byte[] cancel = new byte[]{0x04};
                vehicleTransmission.setData(cancel);
                break;
            default:
                break;
        }

        // 得到操作监听
        XVehicleTransmissionListener transmissionListener = new XVehicleTransmissionListener() {
            @Override
            public void onSendSuccess() {
                super.onSendSuccess();
                // Only data chunks count as done once sent; every other step gets its result from
                // onReceived or the failure callbacks.
                if (transmission.getStep() == XFirmwareUpgradeTransmission.Step.FIRMWARE_DATA) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onReceived(byte[] data) {
                super.onReceived(data);
                parseUpgradeResponse(data, listener);
            }

            @Override
            public void onReceivedError(QuaririaException exception) {
                super.onReceivedError(exception);
                listener.onFailure(exception);
            }

            @Override
            public void onSendFailure(QuaririaException exception) {
                super.onSendFailure(exception);
                listener.onFailure(exception);
            }
        };
        // 执行透传
        TransmissionExecutor executor = new TransmissionExecutor(vehicleTransmission,
                transmissionListener);
        executor.execute();
    }

    /**
     * The reply must be at least three bytes: byte 0 is read as the type and bytes 1 and 2 as a
     * two-byte code. A null or shorter reply leaves data null and ends as a failure.
     */
    public static void parseUpgradeResponse(byte[] source, XFirmwareUpgradeTransmissionListener listener) {
        // 解析数据
        byte type = 0x00;
        byte[] data = null;
        if (source != null) {
            if (source.length > 2) {
                type = source[0];
                data = new byte[2];
                System.arraycopy(source, 1, data, 0, 2);
            }
        }

        // 成功判断
        if (DByteTool.isSuccessData(data) && type != 0x00) {
            listener.onSuccess();
            return;
        }

        // 错误码读取
        String msg = "";
        if (DByteTool.isNotEmpty(data)) {
            msg = ByteTools.hexBytes2String(data);
        }
        // Every non-success ends here with code 2100; the bracketed text is empty when no code was
        // read.
        listener.onFailure(QuaririaException.get(2100, "固件升级失败(" + msg + ")"));
    }
}
