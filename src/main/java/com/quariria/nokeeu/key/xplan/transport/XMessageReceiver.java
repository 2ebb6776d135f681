/*
 * Reassembles incoming BLE packages into messages keyed by destination transaction id and
 * dispatches each message once its fragments are complete. receivePackage drops oversized or
 * unparseable input and appends each parsed package to the message for its id, creating that
 * message on first sight. When isFullFragments holds, it hands the message to a new
 * XMessageHandler and drops the entry. Both methods lock the receiver, so clear cannot run in the
 * middle of an assembly step.
 */
package com.quariria.nokeeu.key.xplan.transport;

import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;

import java.util.HashMap;

/** 消息接收器 */
public final class XMessageReceiver {
    private final HashMap<Short, XMessage> messagesByTransactionId = new HashMap<>();

    public XMessageReceiver() {
    }

    /**
     * 接收数据包
     *
     * @param packageBytes 数据包
     * @param sourceAddress 车辆sn
     */
    public final synchronized void receivePackage(byte[] packageBytes, String sourceAddress) {
        if (!EnvironmentServiceExKt.isProductBuildEnvironment(EnvironmentService.INSTANCE)) {
            LogUtils.i(
                    "XMessageReceiver",
                    "onReceivePack vin:" + sourceAddress + " packageByte:" + ByteTools.hexBytes2String(packageBytes)
            );
        }

        // Null input and anything over 3000 bytes are dropped here; input shorter than the header
        // passes and is rejected by bytesToPackage.
        if (packageBytes == null || packageBytes.length > 3000) {
            LogUtils.e("XMessageReceiver", "data length = 0 or >3000)");

            return;
        }

        final XPackage pkg = XPackage.bytesToPackage(packageBytes);
        if (pkg == null) {
            // 将原始数据转为十六进制文本用于日志
            String hexData;
            // An empty array still reaches this branch, because bytesToPackage rejects anything
            // under the header length, and it is logged as null.
            if (packageBytes.length <= 0) {
                hexData = null;
            } else {
                StringBuilder hexBuilder = new StringBuilder();
                for (int i = 0; i < packageBytes.length; i++) {
                    String hex = Integer.toHexString(packageBytes[i] & 0xff);
                    if (hex.length() == 1) {
                        hex = "0".concat(hex);
                    }
                    hexBuilder.append(hex);
                }
                hexData = hexBuilder.toString().trim();
            }
            LogUtils.e("XMessageReceiver", "sn = " + sourceAddress + "  data cant parse to XPackage = " + hexData);
            return;
        }

        short dTransactionId = pkg.dTransactionId;

        XMessage existMessage = messagesByTransactionId.get(dTransactionId);

        if (existMessage == null) {
            existMessage = new XMessage();
            messagesByTransactionId.put(dTransactionId, existMessage);
        }

        existMessage.packageList.add(pkg);

        if (existMessage.isFullFragments()) {
            XMessageHandler messageHandler = new XMessageHandler();
            messageHandler.dispatch(sourceAddress, existMessage);
            // Removal uses the first fragment's id, which equals the map key since every package
            // in the list was filed under it; dispatch runs first, still under the receiver lock.
            messagesByTransactionId.remove(existMessage.getDestTransactionId());
        } else {
            LogUtils.i("XMessageReceiver", "wait next package");
        }
    }

    public final synchronized void clear() {
        messagesByTransactionId.clear();
    }
}
