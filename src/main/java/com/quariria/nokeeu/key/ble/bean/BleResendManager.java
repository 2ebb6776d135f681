/*
 * Tracks a resend schedule for one outgoing BLE message: the wait between sends, the time of the
 * last send and how many resends have happened. Subclasses supply init, which the constructor
 * calls, and receiveProto to handle replies. Each resend call lengthens the wait and stamps the
 * send time until the maximum count is passed, after which levelCount drops to zero instead.
 */
package com.quariria.nokeeu.key.ble.bean;

/**
 * 低功耗蓝牙重发管理类.
 */
public abstract class BleResendManager {

    /*
     * ===========================================================================================
     *                      私有属性
     * ===========================================================================================
     */
    /**
     * 时间间隔.
     */
    private long spiltTime = 3000L;
    /**
     * 级别个数.
     */
    protected int levelCount = 1;
    /**
     * 最后一次发送时间.
     */
    private long lastSendTime = 0L;
    /**
     * 重发次数.
     */
    private int resendCount = 0;
    /**
     * 最大重发次数.
     */
    private int maxResendCount = 3;

    /**
     * 构造器.
     */
    public BleResendManager() {
        // init runs inside the superclass constructor, before any subclass field initializers, so
        // an override must not rely on subclass fields being set yet.
        init();
    }
    //==============================================================================================
    // 重写方法
    //==============================================================================================
    /**
     * 初始化.
     */
    public void init() {
    }
    /**
     * 重发方法.
     */
    public void resend() {
        resendCount ++;
        // With the default maximum of 3, the fourth call lands here: levelCount becomes 0 while
        // the wait and the send time keep their last values.
        if (resendCount > maxResendCount) {
            levelCount = 0;
            return;
        }
        // Starting from 3000 ms the waits become 6000, 9000 and 12000 (3000×2/1, 6000×3/2,
        // 9000×4/3), that is base × (count+1); multiplying before dividing keeps each step exact.
        // A resendCount set to -1 beforehand would make this divide by zero.
        spiltTime = spiltTime * (resendCount + 1) / resendCount;
        lastSendTime = System.currentTimeMillis();
    }
    /**
     * 接收回复内容.
     *
     * @param wholeProtocol 回复内容
     */
    public abstract void receiveProto(BleWholeProtocol wholeProtocol);

    //==============================================================================================
    // 生成方法
    //==============================================================================================

    /**
     * 设置时间间隔.
     *
     * @param spiltTime 时间间隔
     */
    public void setSpiltTime(long spiltTime) {
        // resend scales whatever value is stored here, so a newly set interval becomes the base of
        // further growth.
        this.spiltTime = spiltTime;
    }

    /**
     * 设置最后一次发送时间.
     *
     * @param lastSendTime 最后一次发送时间
     */
    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    /**
     * 设置重发次数.
     *
     * @param resendCount 重发次数
     */
    public void setResendCount(int resendCount) {
        this.resendCount = resendCount;
    }

    /**
     * 设置最大重发次数.
     *
     * @param maxResendCount 最大重发次数
     */
    public void setMaxResendCount(int maxResendCount) {
        this.maxResendCount = maxResendCount;
    }

    /**
     * 获取时间间隔.
     *
     * @return 时间间隔
     */
    public long getSpiltTime() {
        return spiltTime;
    }

    /**
     * 获取最后发送时间.
     *
     * @return 最后发送时间
     */
    public long getLastSendTime() {
        return lastSendTime;
    }

    /**
     * 获取重发次数.
     *
     * @return 重发次数
     */
    public int getResendCount() {
        return resendCount;
    }

    /**
     * 获取最大重发次数.
     *
     * @return 最大重发次数
     */
    public int getMaxResendCount() {
        return maxResendCount;
    }

    /**
     * 获取重发级别.
     *
     * @return 重发级别
     */
    public int getLevelCount() {
        return levelCount;
    }
}
