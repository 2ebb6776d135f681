/*
 * Parses the reply that carries the RTC random value and time. byte2proto expects a payload, two
 * bytes past dstOffset, laid out as 17 VIN bytes, 8 random bytes and 16 time bytes. It keeps the
 * random value as a hex string and the time as ASCII. An empty payload, or one too short to hold
 * the random bytes, throws BleBizException 302. isSuccess then reports whether both strings were
 * filled.
 */
package com.quariria.key.ble.bean.recv;

import com.google.gson.Gson;
import com.quariria.key.business.protocol.annotation.BleCommand;
import com.quariria.key.business.protocol.annotation.BleProto;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.util.TextUtils;

/**
 * BCM信息交互返回
 */
@BleProto(command = {@BleCommand(-112)})
public class BleGetRTCRandomResponse extends BleBaseResponse {
    // Byte counts of the payload fields, in order. The VIN bytes are skipped and never stored.
    public static final int VIN_LENGTH = 17;
    public static final int SBM_TIME_LENGTH = 16;
    public static final int RANDOM_LENGTH = 8;
    public String random;
    public String time;

    private void setRandom(String random) {
        this.random = random;
    }

    private void setTime(String time) {
        this.time = time;
    }

    @Override
    public void byte2proto(byte[] src, int dstOffset, String sessionKey) throws BleBizException {
        super.byte2proto(src, dstOffset, sessionKey);
        int srcOffset = dstOffset + 2;
        int length = src.length - srcOffset;

        if (length > 0) {
            byte[] data = new byte[length];
            System.arraycopy(src, srcOffset, data, 0, data.length);
            String hexString = ByteTools.hexBytes2String(data);
            LogUtils.d(BleGetRTCRandomResponse.class, "BCM返回的RTC数据为：" + hexString);
            // 25 is VIN_LENGTH plus RANDOM_LENGTH, the smallest payload that holds the whole
            // random field.
            if (data.length < 25) {
                // 数据可能短于VIN长度，此时没有随机数部分可输出
                String rest = hexString.length() > 2 * VIN_LENGTH ? hexString.substring(2 * VIN_LENGTH) : "";
                LogUtils.e(BleGetRTCRandomResponse.class, "获取RTC数据中没有完整的随机数：" + rest);
                throw new BleBizException(302);
            } else {
                // These offsets double the byte counts, giving characters 34 to 50 for bytes 17 to
                // 24, so they line up only if hexBytes2String writes two characters per byte.
                String random = hexString.substring(2 * VIN_LENGTH, 2 * (VIN_LENGTH + RANDOM_LENGTH));
                LogUtils.e(BleGetRTCRandomResponse.class, "BCM返回的随机数字符串是：" + random);
                setRandom(random);
            }
            // 41 is 17 + 8 + 16. A payload of 25 to 40 bytes keeps the random value but leaves
            // time null, so isSuccess returns false.
            if (data.length >= 41) {
                LogUtils.e(BleGetRTCRandomResponse.class, "BCM返回的时间字符串是：" + hexString.substring(2 * (VIN_LENGTH + RANDOM_LENGTH)));
                byte[] arr_time = new byte[SBM_TIME_LENGTH];
                // Copies bytes 25 to 40; any bytes beyond 41 go only into the log line above.
                System.arraycopy(data, VIN_LENGTH + RANDOM_LENGTH, arr_time, 0, arr_time.length);
                setTime(ByteTools.byteToASCIIString(arr_time));
            }
        } else {
            LogUtils.e(BleGetRTCRandomResponse.class, "获取RTC数据为空");
            throw new BleBizException(302);
        }
    }

    /**
     * 检查获取RTC中是否又完整数据
     *
     * @return true：可用  false：不可用
     */
    @Override
    public boolean isSuccess() {
        // Both the random and time strings must be non-empty. The time needs a payload of at least
        // 41 bytes.
        if (TextUtils.isNotEmpty(getRandom()) && TextUtils.isNotEmpty(getTime())) {
            return true;
        } else {
            return false;
        }
    }

    public String getRandom() {
        return random;
    }

    public String getTime() {
        return time;
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
