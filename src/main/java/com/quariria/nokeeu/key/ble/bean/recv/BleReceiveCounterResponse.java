/*
 * Handles a pushed counter-change packet in two steps. First, byte2proto copies every byte after
 * the two-byte header that follows position bValue into data. Later, onEventNotify writes the base
 * class uri into two bytes and compares them with the counter event URI. When they match and data
 * is not empty, it passes vin and the payload to the global connection listener. byte2proto must
 * run first, because data is null until it does, and vin is only filled through setVin.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.connect.GlobalConnectDelegate;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;
import com.quariria.nokeeu.key.xplan.transport.XEventURI;

/**
 * <p>Describe: 计数值变化推送指令
 */
@ProtocolSpec(protocols = {@ProtocolOption(0x43)})
public class BleReceiveCounterResponse extends BleBaseResponse {
    private byte[] data = null;
    private String vin;

    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) throws BleBizException {
        super.byte2proto(eValue, bValue, tag);
        // The payload starts two bytes past bValue. For example, bValue 3 in a 10-byte packet
        // gives offset 5 and len 5. A packet shorter than offset makes len negative, and the
        // allocation below throws NegativeArraySizeException.
        final int offset = bValue + 2;
        final int len = eValue.length - offset;
        data = new byte[len];
        System.arraycopy(eValue, offset, data, 0, data.length);
    }


    public void onEventNotify() {
        // 具体处理的地方
        byte[] buffer = new byte[2];
        LogUtils.d("BleReceiveCounterResponse", "uri = " + ByteTools.hexBytes2String(buffer));
        // Puts uri into the two-byte buffer at position 0 so it can be matched byte for byte
        // against the event URI.
        ByteTools.putShort(buffer, super.uri, 0);
        // 消息回调
        if (XEventURI.BLE_COUNTER_EVENT.equal(buffer)) {
            // 通知计数值变化
            notifyReceiveCounter();
        }
    }

    private void notifyReceiveCounter() {
        // Returns early when DByteTool reports data as empty, so the listener is never called for
        // a payload that byte2proto did not fill.
        if (DByteTool.isEmpty(data)) return;
        GlobalConnectDelegate.getInstance().getListener().onHandlerReceiveCounter(getVin(), getData());
    }

    @Override
    @NonNull
    public String toString() {
        final StringBuilder data = new StringBuilder();
        data.append("BleVehicleInfoResponse {")
                .append("data = ").append(ByteTools.hexBytes2String(this.data))
                .append(" }");
        return data.toString();
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(this.data);
    }

    public String getVin() {
        return vin;
    }


    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    public void setVin(String vin) {
        this.vin = vin;

    }

    @Override
    public byte[] proto2byte() {
        // This class only decodes replies, so it has nothing to encode and returns an empty array.
        return new byte[0];
    }
}
