/*
 * Holds one protocol transaction as an ordered list of XPackage fragments, used both for outgoing
 * messages that XMessageQueue fills and sends fragment by fragment and for incoming ones that
 * XMessageReceiver assembles. The payload is the concatenation of fragment data in list order, and
 * the URI is its first two bytes. A numeric state drives its lifetime: the queue sets 10 while
 * sending and 20 once every fragment is written, values of 30 or more restart the 20-second
 * liveness clock, and 40 or more marks the message for removal. Timeouts are measured from
 * construction and apply only when the protocol implements ITimeoutProtocol.
 */
package com.quariria.nokeeu.key.xplan.transport;

import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.IBaseProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.ITimeoutProtocol;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.tools.ByteTools;

import java.util.ArrayList;

public class XMessage {
    public static class MESSAGE_TYPE {
        /** 需要回复的请求 */
        public static final int REQUEST_TYPE = 0;

        /** 事件 */
        public static final int EVENT_TYPE = 1;

        /** 回复 */
        public static final int REPLY_TYPE = 2;
    }

    /**
     * Defaults to REQUEST_TYPE; sendProtocol overwrites it with the protocol's own type, while
     * messages built by the receiver keep the default.
     */
    int type = MESSAGE_TYPE.REQUEST_TYPE;

    BleDevice device;

    ResultCallback responser;

    BleCallback sender;

    Class<? extends IBaseProtocol> clsResponse;

    IBaseProtocol protocol;

    ArrayList<XPackage> packageList = new ArrayList<>();

    /** 发送消息的时间 */
    private final long sendTime;

    private long receiveAnswerTime;

    /** 消息状态 */
    private int state;

    /** 消息的存活时间 */
    private final long liveTime = 20 * 1000;

    public XMessage() {
        sendTime = System.currentTimeMillis();
        // Starting the answer clock at construction lets canDestroy expire a message 20 seconds
        // after creation even if no state of 30 or more is ever set.
        receiveAnswerTime = System.currentTimeMillis();
        state = 0;
    }

    private boolean isSinglePackage() {
        return (packageList.size() == 1) && !packageList.get(0).mf && packageList.get(0).offset == 0;
    }

    public boolean canDestroy() {
        return System.currentTimeMillis() - receiveAnswerTime > liveTime;
    }

    /** 获取描述 */
    public String getDescription() {
        String description = "";

        description += ("uri:");
        description += ByteTools.hexBytes2String(this.getUriData());

        if (clsResponse != null) {
            description += " clsResponse:";
            description += clsResponse.getSimpleName();
        }

        return description;
    }

    /** 获取目标事务ID */
    public short getDestTransactionId() {
        if (packageList.isEmpty()) {
            return -1;
        }

        return packageList.get(0).dTransactionId;
    }

    /** 获取协议数据包 */
    public byte[] getPDUData() {
        // Null data is replaced by an empty array in place, so the packages themselves are
        // changed; an empty list or all-empty fragments yield a zero-length array.
        int totalLength = 0;
        for (XPackage packageItem : packageList) {
            if (packageItem.data == null) {
                packageItem.data = new byte[0];
            }
            totalLength += packageItem.data.length;
        }

        if (totalLength == 0) {
            return new byte[0];
        } else {
            byte[] pduData = new byte[totalLength];
            int offset = 0;
            for (XPackage pkg : packageList) {
                if (pkg.data == null) {
                    pkg.data = new byte[0];
                }
                System.arraycopy(pkg.data, 0, pduData, offset, pkg.data.length);
                offset += pkg.data.length;
            }
            return pduData;
        }
    }

    /** 获取待发送的数据包 */
    public XPackage getPackageToSend() {
        for (XPackage p : packageList) {
            if (!p.hasSend) {
                return p;
            }
        }

        return null;
    }

    /** 获取源事务ID */
    public short getSourceTransactionId() {
        if (packageList.isEmpty()) {
            return -1;
        }

        return packageList.get(0).sTransactionId;
    }

    /** 获取URI */
    public byte[] getUriData() {
        byte[] pduData = getPDUData();
        // Fewer than two payload bytes gives an empty array instead of an exception; each call
        // rebuilds the whole payload only to copy two bytes.
        if (pduData.length < 2) {
            return new byte[0];
        }

        byte[] uriData = new byte[2];
        System.arraycopy(pduData, 0, uriData, 0, 2);
        return uriData;
    }

    public boolean isFullFragments() {
        if (packageList.isEmpty()) {
            return false;
        }

        if (isSinglePackage()) {
            return true;
        }

        boolean hasFirst = false;
        boolean hasLast = false;

        // 是否包头包尾都有
        int lengthTotal = 0;
        int offsetMax = -1;

        // Example: a 13-byte payload as (offset 0, length 8, mf) and (offset 8, length 5, no mf)
        // sets hasFirst and hasLast, offsetMax 8+5=13 and lengthTotal 13, so it is complete; a
        // duplicated first fragment raises lengthTotal to 21 and the check fails.
        for (XPackage pkg : packageList) {
            if (pkg.mf && (pkg.offset == 0)) {
                hasFirst = true;
            }

            if (!pkg.mf && pkg.offset > 0) {
                offsetMax = pkg.offset + pkg.length;
                hasLast = true;
            }

            lengthTotal += pkg.length;
        }

        return hasFirst && hasLast && (lengthTotal == offsetMax);
    }

    /** 判断是否超时 */
    public boolean isTimeout(long now) {
        // 如果没有协议，则不能判断超时
        if (protocol == null) {
            return false;
        }

        // 不支持超时时间
        if (!ITimeoutProtocol.class.isAssignableFrom(protocol.getClass())) {
            return false;
        }

        // 判断超时
        long timeout = ((ITimeoutProtocol) protocol).getTimeoutMillisecond();

        // sendTime is final and set at construction, so resends do not extend this deadline;
        // supportTimeout separately reports non-positive timeouts as unsupported.
        return now - this.getSendTime() > timeout;
    }

    /** 是否支持超时 */
    public boolean supportTimeout() {
        if (protocol == null) {
            return false;
        }

        if (!ITimeoutProtocol.class.isAssignableFrom(protocol.getClass())) {
            return false;
        }

        return ((ITimeoutProtocol) protocol).getTimeoutMillisecond() > 0;
    }

    /** 刷新发送时间 */
    public void updateSendTime() {
        if (protocol == null) {
            return;
        }

        if (!IResendProtocol.class.isAssignableFrom(protocol.getClass())) {
            return;
        }

        // Only the resend manager's last send time is refreshed here; the message's own sendTime
        // stays at construction time.
        BleResendManager resendManager = ((IResendProtocol) protocol).getResendManager();

        if (resendManager == null) {
            return;
        }

        resendManager.setLastSendTime(System.currentTimeMillis());
    }

    public void updateState(int newState) {
        state = newState;

        if (newState >= 30) {
            receiveAnswerTime = System.currentTimeMillis();
        }
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    /** 是否需要清除 */
    public boolean isToDumped() {
        return state >= 40;
    }

    /** 是否需要回复 */
    public boolean needResponse() {
        return this.getType() == MESSAGE_TYPE.REQUEST_TYPE;
    }
}
