/*
 * Sends raw RTC time bytes wrapped with the message URI by withUri, without encryption. The
 * payload array is stored by reference and defaults to empty.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleSetRTCResponse;
import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.business.protocol.annotation.Protocol;

@Protocol(conditions = {@Condition(code = 0x05)}, response = BleSetRTCResponse.class)
public class BleSetRTCRequest extends BleBaseRequest {

    public byte[] rtcTimeBytes = new byte[0];


    @Override
    public void byte2proto(byte[] values, int offset, String tag) {

    }

    @Override
    public byte[] proto2byte() {

        super.proto2byte();

        return withUri(rtcTimeBytes);
    }

    public void setRtcTime(byte[] rtcTimeBytes) {
        this.rtcTimeBytes = rtcTimeBytes;
    }
}
