/*
 * Sends caller-provided RTC time bytes as the protocol-5 request. proto2byte wraps them with
 * withUri and does no TA packaging, and byte2proto reads nothing back.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleSetRTCResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;

/**
 * <P>描述： 设置RTC Request</p>
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = 5)}, protocolClass = BleSetRTCResponse.class)
public class BleSetRTCRequest extends BleBaseRequest {

    //region  成员变量

    private byte[] rtcTimeBytes = new byte[0];

    //endregion

    //region 公有方法

    /**
     * 设置RTC时间
     *
     * @param rtcTimeBytes RTC时间
     */
    public void setRtcTime(byte[] rtcTimeBytes) {
        // The array reference is kept as given, so changes the caller makes to it afterwards
        // appear in the next frame.
        this.rtcTimeBytes = rtcTimeBytes;
    }
    //endregion

    //region 重写

    @Override
    public long getTimeoutMillisecond() {
        // Allows 3000 ms for this request.
        return 3000L;
    }

    @Override
    public void byte2proto(byte[] data, int code, String sn) {

    }

    @Override
    public byte[] proto2byte() {
        super.proto2byte();

        return withUri(rtcTimeBytes);
    }
    //endregion
}
