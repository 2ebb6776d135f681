/*
 * Decodes the RTC and random-number reply for protocol byte 0x90. The body, which starts two bytes
 * past offset, holds three sections. The first is a 17-byte block that is skipped. The second is
 * an 8-byte random number kept as hex text. The third is an optional 16-byte time kept as ASCII
 * text. isSuccess needs both random and time, so a reply carrying only the random number parses
 * without error but reports failure.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.util.TextUtils;

@ProtocolSpec(protocols = {
        @ProtocolOption((byte) 0x90)
})
public class BleGetRTCRandomResponse extends BleBaseResponse {


    // Byte lengths of the three body sections, in the order they appear.
    private static final int RANDOM_LENGTH = 8;
    private static final int SBM_TIME_LENGTH = 16;
    private static final int VIN_LENGTH = 17;
    /**
     * random number
     */
    private String random;
    /**
     * time
     */
    private String time;


    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }


    @Override
    public void byte2proto(byte[] pack, int offset, String flag) throws BleBizException {
        super.byte2proto(pack, offset, flag);
        int front_length = offset + 2;
        int data_length = pack.length - front_length;
        if (data_length > 0) {
            byte[] data = new byte[data_length];
            System.arraycopy(pack, front_length, data, 0, data_length);
            // Hex text with two characters per byte, which the doubled offsets below rely on.
            String allStr = ByteTools.hexBytes2String(data);
            LogUtils.d(BleGetRTCRandomResponse.class, "BCM返回的RTC数据为："+allStr);

            // Fewer than 25 body bytes cannot hold the whole random number, so code 302 is thrown:
            // a 24-byte body fails and a 25-byte body passes.
            if (data_length < VIN_LENGTH + RANDOM_LENGTH) {
                LogUtils.e(BleGetRTCRandomResponse.class, "获取RTC数据中没有完整的随机数："+allStr.substring(Math.min(2*VIN_LENGTH, allStr.length())));
                throw new BleBizException(302);
            }

            // Characters 34 to 49 of the hex text, which are body bytes 17 to 24.
            String randomStr = allStr.substring(2 * VIN_LENGTH, 2 * VIN_LENGTH + 2 * RANDOM_LENGTH);
            LogUtils.e(BleGetRTCRandomResponse.class, "BCM返回的随机数字符串是："+randomStr);
            setRandom(randomStr);

            // Time is read only when the body has at least 41 bytes. A 30-byte body sets random
            // and leaves time null, and bytes past the 41st are ignored.
            if (data_length >= VIN_LENGTH + RANDOM_LENGTH + SBM_TIME_LENGTH) {
                LogUtils.e(BleGetRTCRandomResponse.class, "BCM返回的时间字符串是："+allStr.substring(2*(VIN_LENGTH+RANDOM_LENGTH)));
                byte[] timeBytes = new byte[SBM_TIME_LENGTH];
                System.arraycopy(data, VIN_LENGTH + RANDOM_LENGTH, timeBytes, 0, timeBytes.length);
                String timeString = ByteTools.byteToASCIIString(timeBytes);
                setTime(timeString);
            }
        } else {
            LogUtils.e(BleGetRTCRandomResponse.class, "获取RTC数据为空");
            // An empty body is also rejected with code 302, so callers handle both short and
            // missing data through the same code.
            throw new BleBizException(302);
        }
    }

    private void setRandom(String random) {
        this.random = random;
    }

    private void setTime(String time) {
        this.time = time;
    }

    public String getRandom() {
        return random;
    }

    public String getTime() {
        return time;
    }

    @Override
    public boolean isSuccess() {
        // Both strings must be non-empty; a null time, as when the body is shorter than 41 bytes,
        // makes this false.
        return TextUtils.isNotEmpty(getRandom()) && TextUtils.isNotEmpty(getTime());
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


}
